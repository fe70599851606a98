package com.atm.atm.features.invest

import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.invest.fragments.InvestIntroTourFragment
import com.atm.atm.features.invest.fragments.KycVerifySsnFragment
import host.ProgramHost
import host.ProgramTest
import host.ProgramHost.tap
import host.ProgramHost.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The invest intro tour: its five pages, then the application's first step. */
@RunWith(RobolectricTestRunner::class)
class InvestIntroTourTest : ProgramTest() {
    @Test
    fun theTourAdvancesToTheLastPageWhoseButtonStartsTheApplication() {
        ProgramHost.signIn()
        val activity = ProgramHost.start() as DashboardActivity
        activity.navigate(InvestIntroTourFragment.newInstance()) // as the account settings' invest row does
        val fragments = activity.supportFragmentManager
        val tour = { fragments.findFragmentByTag("InvestIntroTourFragment")?.view }
        val texts = { tour()?.let { ProgramHost.visibleTexts(activity) }.toString() }
        tap(activity, "Learn more →", tour)
        assertTrue(texts(), waitUntil(activity) { "Fund it with your earnings" in texts() })
        for (header in listOf("How your balance is split", "Pick your stocks", "Ready to start?")) {
            tap(activity, "Next →", tour)
            assertTrue(texts(), waitUntil(activity) { header in texts() })
        }
        tap(activity, "Apply for investment", tour)
        assertTrue(waitUntil(activity) { fragments.findFragmentByTag("InvestKYCIdentitySSNFragment") is KycVerifySsnFragment })
    }
}
