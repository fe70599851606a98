/*
 * Handles device boot broadcasts: onReceive passes each intent to handleIncomingIntent, which logs
 * it. For the boot-completed action it calls o1_2.a with the context, then obtains the BrazeSdk
 * instance so the SDK is set up, and returns true. Any other action is logged as a warning and
 * returns false.
 */
package app.braze

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import bo.app.o1_2
import fh.d_2

open class BootReceiver : BroadcastReceiver() {
    // Returns whether the intent was a boot-completed broadcast
    fun handleIncomingIntent(context: Context, intent: Intent): Boolean {
        with(d_2) { this@BootReceiver.e(d_2.a_2.I) { "Received broadcast message. Message: $intent" } }

        // The action is matched as an exact string, and a null action falls to the else branch.
        return when (intent.action) {
            BOOT_COMPLETE_ACTION -> {
                with(d_2) { this@BootReceiver.e(d_2.a_2.I) { "Boot complete intent received. Initializing." } }

                o1_2.a(context)

                // Initializes the SDK.
                BrazeSdk.getInstance(context)
                true
            }
            else -> {
                with(d_2) { this@BootReceiver.e(d_2.a_2.W) { "Unknown intent $intent received. Doing nothing." } }
                false
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The Boolean result is dropped here, so only the side effects of handling matter.
        handleIncomingIntent(context, intent)
    }

    companion object {
        private const val BOOT_COMPLETE_ACTION = "android.intent.action.BOOT_COMPLETED"
    }
}
