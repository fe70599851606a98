/*
 * Fetches the current Firebase messaging token, logs it and marks in the default shared
 * preferences that a token was received, then sends a local registration-complete broadcast.
 * onHandleIntent attaches handleTokenResult as a completion listener, so the preference write
 * happens whenever the token task finishes. The broadcast is sent as soon as the listener is
 * attached and does not wait for the token.
 */
package com.atm.atm.fcm

import android.app.IntentService
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.atm.atm.shared.util.AppLog
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import pushprefs.FcmPreferences

class RegistrationIntentService : IntentService("RegistrationIntentService") {
    companion object {
        private const val TAG : String = "RegistrationIntentService"

        private val DEFAULT_TOPICS = arrayOf("global")

        /**
         * Acts only on a successful task, so a failed one leaves the preference unchanged. The
         * result is cast to String, and a non-String result would throw here.
         */
        private fun handleTokenResult(sharedPreferences: SharedPreferences, task: Task<*>) {
            if (task.isSuccessful) {
                val token : String = task.result as String
                val tokenMessage : String = "\"FCM Registration Token: $token\""
                AppLog.logger.log(TAG, tokenMessage)

                // Record that a registration token was obtained.
                sharedPreferences.edit().putBoolean(FcmPreferences.tokenReceivedKey(), true).apply()
            }
        }
    }

    init {
        AppLog.logger.log(TAG, "Started")
    }

    override fun onHandleIntent(intent: Intent?) {
        AppLog.logger.log(TAG, "onHandleIntent")

        val sharedPreferences : SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        try {
            // Only exceptions thrown while getting the instance or attaching the listener reach
            // this catch; a failure of the token task itself is reported through the task.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                handleTokenResult(sharedPreferences, task)
            }
        } catch (e: Exception) {
            throw IllegalStateException(TokenRefreshFailureMessage(e).invoke())
        }
        // Signal that registration has completed.
        val registrationComplete : Intent = Intent(FcmPreferences.registrationCompleteAction())
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete)
    }

    private class TokenRefreshFailureMessage(val e : Exception) : () -> String {
        override fun invoke() : String {
            return "Failed to complete token refresh: $e"
        }
    }
}
