/*
 * Receives a broadcast and, when it carries an EXTRA_CHOSEN_COMPONENT extra, saves true under
 * PREF_HAS_SELECTED_APP_FROM_NATIVE_SHARE_CHOOSER. A broadcast without a context or without that
 * extra changes nothing.
 */
package com.atm.atm.shared.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ShareBroadcastReceiver: BroadcastReceiver() {
    companion object {
        const val PREF_HAS_SELECTED_APP_FROM_NATIVE_SHARE_CHOOSER = "has_selected_app_from_native_share_chooser"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            val clickedComponent = intent?.extras?.get(Intent.EXTRA_CHOSEN_COMPONENT)
            if (clickedComponent != null) {
                context.saveBooleanPreference(PREF_HAS_SELECTED_APP_FROM_NATIVE_SHARE_CHOOSER, true)
            }
        }
    }
}
