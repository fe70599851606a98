/*
 * Reads values from Firebase Remote Config each time a member is accessed, so results follow
 * whatever config is currently active and nothing is cached here. String, double and boolean
 * getters come straight from the library. The two JSON methods also report the raw string through
 * a callback before parsing, and several numeric settings are read as doubles and truncated to
 * Int.
 */
package analytics

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object RemoteConfigRepository {
    /**
     * Returns home placements metadata value of the Dynamic Remote Configurable, parsed as a JSON object.
     * @param onFetch callback for capturing name of the dynamic value and value itself.
     */
    fun getHomePlacementsMetadata(onFetch: (String, String) -> Unit): JsonObject {
        val value = Firebase.remoteConfig.getString("HomePlacementsMetadata")
        onFetch("HomePlacementsMetadata", value)
        // onFetch has already run, so the raw value is reported even when parsing then throws for
        // malformed text or a non-object value.
        val json = JsonParser.parseString(value).asJsonObject
        return json
    }

    /**
     * Returns onboarding tour metadata value of the Dynamic Remote Configurable, parsed as a JSON object.
     * @param onFetch callback for capturing name of the dynamic value and value itself.
     */
    fun getOnboardingTour(onFetch: (String, String) -> Unit): JsonObject {
        val value = Firebase.remoteConfig.getString("OnboardingTour")
        onFetch("OnboardingTour", value)
        // Throws the same way as the home placements parse when the value is malformed or not an
        // object.
        val json = JsonParser.parseString(value).asJsonObject
        return json
    }
    val alteFenTitle: String
        get() {
            // String keys with no value come back empty.
            val value = Firebase.remoteConfig.getString("AlteFenTitle")
            return value
        }

    val inAppRatingCooldownInDays: Int
        get() {
            // A key with no value comes back as 0.0 from Remote Config, so the cooldown is then 0
            // days.
            val value = Firebase.remoteConfig.getDouble("InAppRatingComponentCooldownInDays")

            // toInt truncates toward zero, so 2.9 becomes 2.
            return value.toInt()
        }

    /**
     * Returned as the raw double, with no rounding.
     */
    val referralAmount: Double
        get() {
            val value = Firebase.remoteConfig.getDouble("ReferralAmount")

            return value
        }

    val referralRewardedShareCopy: String
        get() {
            val value = Firebase.remoteConfig.getString("ReferralRewardedShareCopy")
            return value
        }

    val restoreLocationFrequencyCap: Int
        get() {
            // Read as a double like the other counts; 3.0 gives a cap of 3.
            val value = Firebase.remoteConfig.getDouble("RestoreLocationFrequencyCap")

            return value.toInt()
        }

    val surveysRefreshCooldownInMinutes: Int
        get() {
            // Same truncation: 29.5 minutes becomes 29.
            val value = Firebase.remoteConfig.getDouble("SurveysRefreshCooldownInMinutes")

            return value.toInt()
        }

    val taldaviaEndDateCopy: String
        get() {
            val value = Firebase.remoteConfig.getString("TaldaviaEndDateCopy")
            return value
        }

    val taldaviaRewardAmount: Double
        get() {
            val value = Firebase.remoteConfig.getDouble("TaldaviaRewardAmount")

            return value
        }

    /**
     * Each home tile reads its title and subtitle from two separate keys, so one can change
     * without the other.
     */
    val homeTileAddDataSubtitle: String
        get() {
            val value = Firebase.remoteConfig.getString("HomeTileAddDataSubtitle")
            return value
        }
    val homeTileAddDataTitle: String
        get() {
            val value = Firebase.remoteConfig.getString("HomeTileAddDataTitle")
            return value
        }
    val homeTileEarnMoneySubtitle: String
        get() {
            val value = Firebase.remoteConfig.getString("HomeTileEarnMoneySubtitle")
            return value
        }
    val homeTileEarnMoneyTitle: String
        get() {
            val value = Firebase.remoteConfig.getString("HomeTileEarnMoneyTitle")
            return value
        }
    val homeTileMessengerSubtitle: String
        get() {
            val value = Firebase.remoteConfig.getString("HomeTileMessengerSubtitle")
            return value
        }
    val homeTileMessengerTitle: String
        get() {
            val value = Firebase.remoteConfig.getString("HomeTileMessengerTitle")
            return value
        }
    val homeTileSurveysSubtitle: String
        get() {
            val value = Firebase.remoteConfig.getString("HomeTileSurveysSubtitle")
            return value
        }
    val homeTileSurveysTitle: String
        get() {
            val value = Firebase.remoteConfig.getString("HomeTileSurveysTitle")
            return value
        }
    val homeTileWalletSubtitle: String
        get() {
            val value = Firebase.remoteConfig.getString("HomeTileWalletSubtitle")
            return value
        }
    val homeTileWalletTitle: String
        get() {
            val value = Firebase.remoteConfig.getString("HomeTileWalletTitle")
            return value
        }

    val updatedPlaidPromptEnabled: Boolean
        get() {
            // getBoolean yields false for a key with no value, so the flag then reads false.
            val value =
                Firebase.remoteConfig.getBoolean("UpdatedPlaidPromptEnabled")

            return value
        }

    val settingsShouldShowAccountDeletionAndroid: Boolean
        get() {
            // The same false fallback applies to this setting.
            val value =
                Firebase.remoteConfig.getBoolean("SettingsShouldShowAccountDeletionAndroid")

            return value
        }
}
