package com.atm.atm.features.cash_advance

import app.cashadvance.fragments.CashAdvanceWaitListFragment
import app.common.Destination
import app.graphql.UserFeatureOptInsQuery
import com.atm.atm.features.dashboard.activities.DashboardActivity
import host.ProgramHost
import host.ProgramTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Cash advance: a signed-in user opens the waitlist (as its app link does) and joins it; the API stand-in stores the opt-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class CashAdvanceJobTest : ProgramTest() {
    @Test
    fun joiningTheWaitlistStoresTheCashAdvanceOptInAtTheApi() {
        val token = ProgramHost.signIn()
        val dashboard = ProgramHost.start() as DashboardActivity
        dashboard.openDestination(Destination.CashAdvanceDestination)
        ProgramHost.waitUntil(dashboard) { dashboard.supportFragmentManager.findFragmentByTag("CashAdvanceWaitListFragment") != null }
        assertTrue(dashboard.supportFragmentManager.findFragmentByTag("CashAdvanceWaitListFragment") is CashAdvanceWaitListFragment)

        ProgramHost.tap(dashboard, "Join the waitlist")
        // Joined: the waitlist closes (the celebration drawer goes to the home screen)
        ProgramHost.waitUntil(dashboard) { dashboard.supportFragmentManager.findFragmentByTag("CashAdvanceWaitListFragment") == null }
        val optIns = runBlocking { ProgramHost.client(token).query(UserFeatureOptInsQuery()).execute().dataAssertNoErrors }
        assertEquals(listOf("cash_advance"), optIns.user!!.featureOptIns!!.map { it.userFeatureOptInFragment.feature })
    }
}
