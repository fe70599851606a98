/*
 * Relays each intent received, at creation or via onNewIntent when the instance is reused, to the
 * splash screen by retargeting that same Intent, keeping its action, data and extras.
 */
package com.atm.atm.shared.ui.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.atm.atm.features.splash.activities.SplashScreenActivity

class IntentForwardingActivity : AppCompatActivity() {

    private fun forwardToSplashScreen(intent: Intent?) {
        if (intent?.let { forwardedIntent ->
                forwardedIntent.setClass(this, SplashScreenActivity::class.java)
                startActivity(forwardedIntent)
            } != null) {
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)


        forwardToSplashScreen(intent)


    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)

        forwardToSplashScreen(newIntent)


    }

}
