/*
 * Gathers the relative paths of Lottie animation JSON files, every one formed as the lottie_jsons
 * folder, a slash, a name and the .json extension, for example lottie_jsons/ant_wave.json. All
 * values are static strings fixed at class load; some are also public fields, and the instance
 * getters on INSTANCE return the same values.
 */
package app.config;

// Lottie JSON animation asset paths.
public final class LottieAssets {
    private static final String antCard;
    /**
     * Public fields like this can be read directly as LottieAssets.antFortune as well as through
     * getAntFortune.
     */
    public static final String antFortune;
    private static final String antGaming;
    public static final String antSpeaker;
    private static final String antSurvey;
    public static final String antTicket;
    public static final String antWave;
    public static final String antWaveMoney;
    /**
     * The paths are written with their own literal folder name and do not read this field or
     * extension, so editing either leaves every path unchanged.
     */
    private static final String baseDir;
    private static final String earnMoneyHomeTile;
    private static final String extension;
    private static final String gamingHomeTile;
    private static final String heartHomeTile;
    public static final String homeIcon;
    private static final String homeIconContinuous;
    private static final String investHomeTile;
    public static final String investIcon;
    private static final String investIconContinuous;
    public static final String locationAntMap;
    public static final String moneyFloat;
    public static final String moneyPop;
    private static final String notificationAnt;
    private static final String rewardsHomeTile;
    public static final String rewardsIcon;
    private static final String rewardsIconContinuous;
    private static final String surveysHomeTile;
    public static final String walletIcon;
    private static final String walletIconContinuous;
    /**
     * Created before the static block below fills the path fields, which works only because the
     * constructor reads none of them; a constructor that used them would see null.
     */
    public static final LottieAssets INSTANCE = new LottieAssets();
    /**
     * These four are constant expressions, so javac inlines their values into any class that reads
     * them; after changing one, its readers must be recompiled to pick up the new value.
     */
    public static final String calroTraAntHammer = "lottie_jsons" + "/account_strength_ant_hammer" + ".json";
    private static final String antsWavingMountain = "lottie_jsons" + "/ants_waving_mountain" + ".json";
    private static final String moneyLounge = "lottie_jsons" + "/money_lounge" + ".json";
    private static final String moneyWave = "lottie_jsons" + "/money_wave" + ".json";

    static {
        // The fields set in this block are blank finals rather than compile-time constants, so
        // readers fetch them at runtime and see the value this block assigns.
        String notificationAntPath = "lottie_jsons" + "/notification_ant" + ".json";
        notificationAnt = notificationAntPath;
        locationAntMap = "lottie_jsons" + "/location_ant_map" + ".json";
        antSurvey = "lottie_jsons" + "/ant_survey" + ".json";
        antGaming = "lottie_jsons" + "/ant_gaming" + ".json";
        antCard = "lottie_jsons" + "/ant_card" + ".json";
        antSpeaker = "lottie_jsons" + "/ant_speaker" + ".json";
        moneyPop = "lottie_jsons" + "/money_pop" + ".json";
        moneyFloat = "lottie_jsons" + "/money_float" + ".json";
        antWave = "lottie_jsons" + "/ant_wave" + ".json";
        antWaveMoney = "lottie_jsons" + "/ant_wave_money" + ".json";
        // Each of the four tab icons has a one-shot file here and a separate _continuous file
        // below; only the one-shot ones are public fields.
        homeIcon = "lottie_jsons" + "/home_icon" + ".json";
        investIcon = "lottie_jsons" + "/invest_icon" + ".json";
        rewardsIcon = "lottie_jsons" + "/rewards_icon" + ".json";
        walletIcon = "lottie_jsons" + "/wallet_icon" + ".json";
        homeIconContinuous = "lottie_jsons" + "/home_icon_continuous" + ".json";
        investIconContinuous = "lottie_jsons" + "/invest_icon_continuous" + ".json";
        rewardsIconContinuous = "lottie_jsons" + "/rewards_icon_continuous" + ".json";
        walletIconContinuous = "lottie_jsons" + "/wallet_icon_continuous" + ".json";
        antFortune = "lottie_jsons" + "/ant_fortune" + ".json";
        antTicket = "lottie_jsons" + "/ant_ticket" + ".json";
        // All six home tile animations are private, so other classes reach them only through their
        // getters.
        earnMoneyHomeTile = "lottie_jsons" + "/earn_money_home_tile" + ".json";
        heartHomeTile = "lottie_jsons" + "/heart_home_tile" + ".json";
        surveysHomeTile = "lottie_jsons" + "/surveys_home_tile" + ".json";
        gamingHomeTile = "lottie_jsons" + "/gaming_home_tile" + ".json";
        investHomeTile = "lottie_jsons" + "/invest_home_tile" + ".json";
        rewardsHomeTile = "lottie_jsons" + "/rewards_home_tile" + ".json";
        baseDir = "lottie_jsons";
        extension = ".json";
    }

    private LottieAssets() {
    }

    /**
     * The getters are instance methods, so Java callers go through LottieAssets.INSTANCE even
     * though every value they return is static.
     */
    public final String getCalroTraAntHammer() {
        return calroTraAntHammer;
    }

    public final String getNotificationAnt() {
        return notificationAnt;
    }

    public final String getLocationAntMap() {
        return locationAntMap;
    }

    public final String getAntSurvey() {
        return antSurvey;
    }

    public final String getAntGaming() {
        return antGaming;
    }

    public final String getAntCard() {
        return antCard;
    }

    public final String getAntSpeaker() {
        return antSpeaker;
    }

    public final String getMoneyPop() {
        return moneyPop;
    }

    public final String getMoneyFloat() {
        return moneyFloat;
    }

    public final String getAntWave() {
        return antWave;
    }

    public final String getAntWaveMoney() {
        return antWaveMoney;
    }

    public final String getHomeIcon() {
        return homeIcon;
    }

    public final String getInvestIcon() {
        return investIcon;
    }

    public final String getRewardsIcon() {
        return rewardsIcon;
    }

    public final String getWalletIcon() {
        return walletIcon;
    }

    public final String getAntFortune() {
        return antFortune;
    }

    public final String getAntTicket() {
        return antTicket;
    }

    public final String getEarnMoneyHomeTile() {
        return earnMoneyHomeTile;
    }

    public final String getHeartHomeTile() {
        return heartHomeTile;
    }

    public final String getSurveysHomeTile() {
        return surveysHomeTile;
    }

    public final String getGamingHomeTile() {
        return gamingHomeTile;
    }

    public final String getInvestHomeTile() {
        return investHomeTile;
    }

    public final String getRewardsHomeTile() {
        return rewardsHomeTile;
    }
}
