/*
 * Turns one string identifier into an ATMLottieImageWrapper by running three independent lookups
 * on the same key: a Lottie animation configuration, a drawable resource id, and a URL taken from
 * the identifier itself. The lookups do not exclude one another, so an identifier can fill more
 * than one wrapper field, and an unmatched one leaves a field null. The caller's priority reaches
 * only the animation configuration. The class has no state, so each call depends only on its
 * arguments.
 */
package app.dashboard.content;

import app.config.LottieAssets;
import androidx.compose.ui.layout.ContentScale;
import app.theme.ATMLottieMetaData;
import com.atm.atm.prod.R;

public final class TabFactory {
    
    /**
     * Always returns a new wrapper, never null. A null identifier skips all three lookups and
     * gives a wrapper whose four arguments are all null.
     */
    public static ATMLottieImageWrapper createTab(String tabIdentifier, int priority) {
        ATMLottieMetaData lottieMetaData = null;
        
        // Create Lottie animation configurations
        if (tabIdentifier != null) {
            // The surrounding null check is required because switching on a null String throws
            // NullPointerException. Matching uses String.equals, so keys are case-sensitive, and
            // any unlisted key leaves lottieMetaData null.
            switch (tabIdentifier) {
                case "location":
                    // Only "location" and "antCard" crop their animation. Every other animated key
                    // scales with FillHeight.
                    lottieMetaData = new ATMLottieMetaData(
                        LottieAssets.INSTANCE.getLocationAntMap(), 
                        ContentScale.Companion.getCrop(), 
                        priority
                    );
                    break;
                case "antCard":
                    lottieMetaData = new ATMLottieMetaData(
                        LottieAssets.INSTANCE.getAntCard(), 
                        ContentScale.Companion.getCrop(), 
                        priority
                    );
                    break;
                case "antGaming":
                    lottieMetaData = new ATMLottieMetaData(
                        LottieAssets.INSTANCE.getAntGaming(), 
                        ContentScale.Companion.getFillHeight(), 
                        priority
                    );
                    break;
                case "antSurvey":
                    lottieMetaData = new ATMLottieMetaData(
                        LottieAssets.INSTANCE.getAntSurvey(), 
                        ContentScale.Companion.getFillHeight(), 
                        priority
                    );
                    break;
                case "antTaldaVia":
                    lottieMetaData = new ATMLottieMetaData(
                        LottieAssets.INSTANCE.getAntTicket(), 
                        ContentScale.Companion.getFillHeight(), 
                        priority
                    );
                    break;
                case "antSpeaker":
                    lottieMetaData = new ATMLottieMetaData(
                        LottieAssets.INSTANCE.getAntSpeaker(), 
                        ContentScale.Companion.getFillHeight(), 
                        priority
                    );
                    break;
                case "accountTasks":
                    lottieMetaData = new ATMLottieMetaData(
                        LottieAssets.INSTANCE.getCalroTraAntHammer(), 
                        ContentScale.Companion.getFillHeight(), 
                        priority
                    );
                    break;
            }
        }

        // Determine icon resource
        Integer themeResId = null;
        if (tabIdentifier != null) {
            // This switch does not depend on the one above. For example, "location" matches both
            // and gets an animation and a drawable, "antSurvey" gets only an animation, and
            // "surveys" gets only a drawable.
            switch (tabIdentifier) {
                // "surveys" and "ant_writing" resolve to the same drawable, so either key gives an
                // identical icon.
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
                // This key shares the drawable used by "ant_with_stocks", so both keys give the
                // same icon.
                case "investExplore":
                    themeResId = R.drawable.ant_with_stocks;
                    break;
            }
        }

        // Determine URL link
        String urlLink = null;
        boolean isHttpUrl = false;
        // The prefix test is case-sensitive and also accepts "https" identifiers. An identifier
        // such as one starting with https matches no switch case above, so it yields only urlLink,
        // with the animation and icon left null.
        if (tabIdentifier != null && tabIdentifier.startsWith("http")) {
            isHttpUrl = true;
        }
        if (isHttpUrl) {
            urlLink = tabIdentifier;
        }

        // The second constructor argument is always passed as null here, whatever the identifier.
        return new ATMLottieImageWrapper(
            lottieMetaData,
            null,
            themeResId,
            urlLink
        );
    }
}
