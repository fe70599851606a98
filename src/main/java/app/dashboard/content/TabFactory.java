package app.dashboard.content;

import app.config.LottieAssets;
import app.theme.LottieMetaData;
import kr.h_2;
import y1.f_2;

/**
 * Builds a bottom-bar option from one tab identifier using three independent lookups: animation,
 * icon and link. A part the identifier does not match stays null.
 */
public final class TabFactory {
    
    /**
     * A null or unknown identifier returns an option with every field null. priority reaches only
     * the animation metadata; the icon and link ignore it.
     */
    public static BottomBarOption createTab(String tabIdentifier, int priority) {
        LottieMetaData lottieMetaData = null;
        
        // Create Lottie animation configurations
        if (tabIdentifier != null) {
            // Matching is exact and case-sensitive. "location" and "antCard" pass the same second
            // metadata argument, and the remaining cases pass a different one.
            switch (tabIdentifier) {
                case "location":
                    lottieMetaData = new LottieMetaData(
                        LottieAssets.INSTANCE.getLocationAntMap(), 
                        f_2.a.a(), 
                        priority
                    );
                    break;
                case "antCard":
                    lottieMetaData = new LottieMetaData(
                        LottieAssets.INSTANCE.getAntCard(), 
                        f_2.a.a(), 
                        priority
                    );
                    break;
                case "antGaming":
                    lottieMetaData = new LottieMetaData(
                        LottieAssets.INSTANCE.getAntGaming(), 
                        f_2.a.c(), 
                        priority
                    );
                    break;
                case "antSurvey":
                    lottieMetaData = new LottieMetaData(
                        LottieAssets.INSTANCE.getAntSurvey(), 
                        f_2.a.c(), 
                        priority
                    );
                    break;
                case "antTaldaVia":
                    lottieMetaData = new LottieMetaData(
                        LottieAssets.INSTANCE.getAntTicket(), 
                        f_2.a.c(), 
                        priority
                    );
                    break;
                case "antSpeaker":
                    lottieMetaData = new LottieMetaData(
                        LottieAssets.INSTANCE.getAntSpeaker(), 
                        f_2.a.c(), 
                        priority
                    );
                    break;
                case "accountTasks":
                    lottieMetaData = new LottieMetaData(
                        LottieAssets.INSTANCE.getCalroTraAntHammer(), 
                        f_2.a.c(), 
                        priority
                    );
                    break;
            }
        }

        // Determine icon resource
        Integer themeResId = null;
        // This switch is separate from the one above, so an identifier can get an animation, an
        // icon, both (only "location" does) or neither.
        if (tabIdentifier != null) {
            switch (tabIdentifier) {
                // Some keys share a drawable: "surveys" and "ant_writing" both use ant_writing,
                // and "investExplore" and "ant_with_stocks" both use ant_with_stocks. Removing one
                // case leaves the other in place.
                case "surveys":
                    themeResId = R.drawable.ant_writing;
                    break;
                case "location":
                    themeResId = R.drawable.ant_with_location;
                    break;
                case "ant_with_exclamation":
                    themeResId = R.drawable.ant_with_exclamation;
                    break;
                case "ant_with_location_money":
                    themeResId = R.drawable.ant_with_location_money;
                    break;
                case "two_ants_with_coins":
                    themeResId = R.drawable.two_ants_with_coins;
                    break;
                case "ant_reading_with_money":
                    themeResId = R.drawable.ant_reading_with_money;
                    break;
                case "ant_with_megaphone_money":
                    themeResId = R.drawable.ant_with_megaphone_money;
                    break;
                case "ant_writing_with_money":
                    themeResId = R.drawable.ant_writing_with_money;
                    break;
                case "two_ants_paper_money":
                    themeResId = R.drawable.two_ants_paper_money;
                    break;
                case "ant_with_stocks":
                    themeResId = R.drawable.ant_with_stocks;
                    break;
                case "ant_with_pencil":
                    themeResId = R.drawable.ant_with_pencil;
                    break;
                case "two_ants_hill_money":
                    themeResId = R.drawable.two_ants_hill_money;
                    break;
                case "three_ants_with_phone":
                    themeResId = R.drawable.three_ants_with_phone;
                    break;
                case "ant_thinking_with_exclamation":
                    themeResId = R.drawable.ant_thinking_with_exclamation;
                    break;
                case "three_ants_with_money":
                    themeResId = R.drawable.three_ants_with_money;
                    break;
                case "two_ants_phone_money":
                    themeResId = R.drawable.two_ants_phone_money;
                    break;
                case "antTaldavia":
                    themeResId = 2131231428;
                    break;
                case "invest":
                    themeResId = R.drawable.trending_up;
                    break;
                case "earnMore":
                    themeResId = R.drawable.power_zap;
                    break;
                case "ant_with_magnet_money":
                    themeResId = R.drawable.ant_with_magnet_money;
                    break;
                case "share":
                    themeResId = R.drawable.share_3;
                    break;
                case "ant_writing":
                    themeResId = R.drawable.ant_writing;
                    break;
                case "investExplore":
                    themeResId = R.drawable.ant_with_stocks;
                    break;
            }
        }

        // Determine URL link
        String urlLink = null;
        boolean isHttpUrl = false;
        // This runs whatever the switches matched. When the check passes, the identifier itself
        // becomes the link, with no trimming or parsing.
        if (tabIdentifier != null && h_2.K(tabIdentifier, "http", false, 2, null)) {
            isHttpUrl = true;
        }
        if (isHttpUrl) {
            urlLink = tabIdentifier;
        }

        // The second argument is always null from this factory.
        return new BottomBarOption(
            lottieMetaData,
            null,
            themeResId,
            urlLink
        );
    }
}
