/*
 * Closed set of screens that LandingActivity.navigateToScreen switches on; only TourScreen carries
 * data.
 */
package com.atm.atm.features.landing.activities

sealed class LandingScreen {
	class TourScreen(val tourMetaDataString: String) : LandingScreen()
	object LandingScreenHome : LandingScreen()
	object AuthSignInScreen : LandingScreen()
	object UnifiedLoginScreen : LandingScreen()
}
