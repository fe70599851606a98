/*
 * Tests where the app goes when it starts. With no user, the start ends on LandingActivity showing
 * its sign-up and log-in texts. SplashScreenActivity is driven in two ways, each through a handOn
 * overload that builds a fresh splash so earlier started intents cannot leak into a later check.
 * One overload passes boolean flags and polls for the intent it hands on. The other posts a
 * SplashNavigationData into the splash's view model and reads the started intent at once.
 */
package com.atm.atm.features.splash

import android.app.KeyguardManager
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.splash.state.SplashNavigationData
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.landing.activities.LandingActivity
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.features.splash.activities.LogoutActivity
import com.atm.atm.features.splash.activities.SplashScreenActivity
import com.atm.atm.features.splash.viewmodels.SplashScreenViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.data.networking.models.User
import com.atm.atm.shared.util.extensions.ATMGraphQLErrorException
import com.atm.atm.shared.util.saveBooleanPreference
import host.ProgramHost
import host.ProgramTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : ProgramTest() {
    /**
     * A getter, so each use returns the current test's application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun withNobodySignedInTheStartEndsOnTheLandingScreen() {
        val screen = ProgramHost.start()
        assertEquals(LandingActivity::class.java, screen.javaClass)
        val texts = ProgramHost.visibleTexts(screen)
        assertTrue(texts.toString(), screen.getString(R.string.earn_money_with_atm_com) in texts)
        assertTrue(texts.toString(), screen.getString(R.string.log_in) in texts)
    }

    /** Starts the splash with the given flags and returns the intent that it hands on with (it routes off the main thread). */
    private fun handOn(vararg flags: String): Intent {
        ProgramHost.setUpDevice()
        val intent = Intent(app, SplashScreenActivity::class.java)
        flags.forEach { intent.putExtra(it, true) }
        // setup() runs the activity through create, start and resume.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // The looper is idled before each check, so the first intent started is returned. After 10
        // s the loop ends and the throw below fails the test.
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(splash).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the splash handed on to no activity")
    }

    @Test
    fun maintenanceBeatsDeprecationWhichBeatsAnInvalidToken() {
        // With all three flags set, only is_maintenance is passed on and the deprecation extra is
        // dropped.
        val maintenance = handOn("is_maintenance", "is_version_deprecated", "is_invalid_auth_token")
        assertEquals(LandingActivity::class.java.name, maintenance.screen)
        assertTrue(maintenance.getBooleanExtra("is_maintenance", false))
        assertFalse(maintenance.hasExtra("is_version_deprecated"))
        // Without maintenance, deprecation wins and the invalid-token extra is dropped.
        val deprecated = handOn("is_version_deprecated", "is_invalid_auth_token")
        assertTrue(deprecated.getBooleanExtra("is_version_deprecated", false))
        assertFalse(deprecated.hasExtra("is_invalid_auth_token"))
        assertTrue(handOn("is_invalid_auth_token").getBooleanExtra("is_invalid_auth_token", false))
    }

    /** The splash routes what its view model loaded: a user by registration and device auth, a missing one by the error. */
    private fun handOn(state: SplashNavigationData): Intent {
        ProgramHost.setUpDevice()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // A provider built on the same owner and factory returns the view model the activity
        // already uses. Setting the value here triggers the routing, which must start its activity
        // before the next line reads it.
        ViewModelProvider(splash, splash.viewModelFactory)[SplashScreenViewModel::class.java].userLoadResult.value = state
        return shadowOf(splash).nextStartedActivity
    }

    /**
     * Null when the intent names no component.
     */
    private val Intent.screen get() = component?.className

    @Test
    fun theLoadedUserOrErrorDecidesWhereTheSplashHandsOn() {
        val registered = User()
        // Only the user whose registrationCompletedAt is cleared goes to registration. A default
        // User() is routed as a registered one.
        assertEquals(RegistrationActivity::class.java.name, handOn(SplashNavigationData(User().apply { registrationCompletedAt = null })).screen)
        assertEquals(DashboardActivity::class.java.name, handOn(SplashNavigationData(registered)).screen)
        // A network error still goes to the dashboard.
        assertEquals(DashboardActivity::class.java.name, handOn(SplashNavigationData(error = ApolloNetworkException("offline"))).screen)
        // For GraphQL errors the message decides the route: the permissions message goes to
        // LogoutActivity, and any other message goes to the landing screen.
        assertEquals(LogoutActivity::class.java.name, handOn(SplashNavigationData(error = ATMGraphQLErrorException("user hidden due to permissions"))).screen)
        assertEquals(LandingActivity::class.java.name, handOn(SplashNavigationData(error = ATMGraphQLErrorException("server error"))).screen)

        // With a secure keyguard and the device auth preference set, a registered user goes to the
        // landing screen with is_device_auth instead of to the dashboard.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        saveBooleanPreference(app, "app_can_show_device_auth", true)
        val deviceAuth = handOn(SplashNavigationData(registered))
        assertEquals(LandingActivity::class.java.name, deviceAuth.screen)
        assertTrue(deviceAuth.getBooleanExtra("is_device_auth", false))
    }
}
