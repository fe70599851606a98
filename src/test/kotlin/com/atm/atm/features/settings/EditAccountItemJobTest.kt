package com.atm.atm.features.settings

import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import app.graphql.UserQuery
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.settings.fragments.EditAccountItemFragment
import com.atm.atm.features.settings.fragments.EditAccountItemType
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import host.ProgramHost
import host.ProgramTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The linked bank account screen of the settings, for a signed-in user whose account the API stand-in holds. */
/** The settings' edit screen of one field, for a signed-in user whom the API stand-in holds. */
@RunWith(RobolectricTestRunner::class)
class EditAccountItemJobTest : ProgramTest() {
    private lateinit var token: String

    /** Signs up on the API's stand-in and stores the user as the app does. */
    @Before
    fun signIn() {
        token = ProgramHost.signIn()
    }

    @Test
    fun aNewFirstNameIsStoredAtTheApiAndTheScreenCloses() {
        val dashboard = ProgramHost.start() as DashboardActivity
        // As the account settings open their edit screens
        dashboard.navigateAndPop(
            EditAccountItemFragment.newInstance(EditAccountItemType.FirstName(null)), "EditAccountItemFragment", true,
            FragmentTransition.SlideInBottom, ViewMode.Expanded,
        )
        shadowOf(Looper.getMainLooper()).idle()
        val screen = dashboard.supportFragmentManager.findFragmentByTag("EditAccountItemFragment") as EditAccountItemFragment
        val container = screen.requireView().findViewById<ViewGroup>(R.id.ll_account_settings_edit_item_container)!!
        container.editText().setText("Deb")
        screen.requireView().findViewById<android.view.View>(R.id.btn_account_settings_edit_item_confirm)!!.performClick()

        val deadline = System.currentTimeMillis() + 30_000
        while (dashboard.supportFragmentManager.findFragmentByTag("EditAccountItemFragment") != null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(dashboard.supportFragmentManager.findFragmentByTag("EditAccountItemFragment") == null)
        val served = runBlocking { ProgramHost.client(token).query(UserQuery()).execute().dataAssertNoErrors.user!!.userFragment }
        assertEquals("Deb", served.firstName)
    }

    private fun ViewGroup.editText(): EditText =
        (0 until childCount).map { getChildAt(it) }.firstNotNullOf { it as? EditText ?: (it as? ViewGroup)?.let { group -> runCatching { group.editText() }.getOrNull() } }
}
