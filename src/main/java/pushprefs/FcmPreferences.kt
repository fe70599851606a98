package pushprefs

/**
 * Names shared by the FCM registration service and whoever listens for its result.
 */
object FcmPreferences {
    fun tokenReceivedKey(): String = "fcm_token_received"

    fun registrationCompleteAction(): String = "fcm_registration_complete"
}
