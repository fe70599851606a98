package com.atm.atm.features.data_vault

import android.os.Looper
import app.altefen.AlteFenFragment
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import host.ProgramHost
import host.ProgramTest
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The data vault of a signed-in user: the app's own component builds it, the API stand-in holds the user. */
@RunWith(RobolectricTestRunner::class)
class DataVaultJobTest : ProgramTest() {
    private val email = "vault${System.nanoTime()}@example.com"

    @Before
    fun signIn() {
        ProgramHost.signIn(email)
    }

    @Test
    fun theVaultShowsTheUsersContactDataUnderItsCategory() {
        val dashboard = ProgramHost.start() as DashboardActivity
        // As the account settings open it
        dashboard.navigateAndPop(AlteFenFragment.newInstance(), "AlteFenFragment", true, FragmentTransition.SlideFromRight, ViewMode.Expanded)

        val deadline = System.currentTimeMillis() + 10_000
        val seen = { texts: List<String> -> dashboard.getString(R.string.my_data_vault) in texts && "Contact" in texts && "Your Email" in texts && email in texts }
        while (!seen(ProgramHost.visibleTexts(dashboard)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(ProgramHost.visibleTexts(dashboard).toString(), seen(ProgramHost.visibleTexts(dashboard)))
    }
}
