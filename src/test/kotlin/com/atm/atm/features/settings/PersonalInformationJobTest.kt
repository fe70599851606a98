package com.atm.atm.features.settings

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.graphql.UpdateUserMutation
import app.graphql.UserQuery
import app.graphql.input.UpdateUserInput
import com.apollographql.apollo3.api.Optional
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.invest.views.EditAddressInputView
import com.atm.atm.features.settings.fragments.PersonalInformationFragment
import state.UiState
import com.atm.atm.prod.R
import com.atm.atm.shared.data.db.ATMDatabase
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import host.ProgramHost
import host.ProgramHost.views
import host.ProgramTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The linked bank account screen of the settings, for a signed-in user whose account the API stand-in holds. */
/** The settings' personal information screen of a signed-in user whom the API stand-in holds. */
@RunWith(RobolectricTestRunner::class)
class PersonalInformationJobTest : ProgramTest() {
    private lateinit var token: String

    /** Signs up on the API's stand-in and stores the user as the app does. */
    @Before
    fun signIn() {
        token = ProgramHost.signIn { mutation(UpdateUserMutation(UpdateUserInput(firstName = Optional.present("Pia")))).execute() }
    }

    /** The personal information screen as the account settings open it, with the signed-in user. */
    private fun open(): DashboardActivity {
        val dashboard = ProgramHost.start() as DashboardActivity
        val user = runBlocking { withContext(Dispatchers.IO) { ATMDatabase.getDatabase(dashboard).placementDao.getUsers().single() } }
        dashboard.navigateAndPop(
            PersonalInformationFragment.newInstance(user), "PersonalInformationFragment", true, FragmentTransition.SlideFromRight, ViewMode.Expanded,
        )
        waitFor(dashboard) { "Pia" in it }
        return dashboard
    }


    /** The screen's row titled [title], its list scrolled down to it. */
    private fun row(activity: DashboardActivity, title: String): View? {
        val list = activity.supportFragmentManager.findFragmentByTag("PersonalInformationFragment")?.view
            ?.findViewById<RecyclerView>(R.id.drv_personal_information) ?: return null
        fun find() = views(list).filterIsInstance<TextView>().firstOrNull { it.text.toString() == title }?.parent as View?
        while (find() == null && list.canScrollVertically(1)) {
            list.scrollBy(0, 100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return find()
    }

    /** What the row titled [title] shows. */
    private fun value(activity: DashboardActivity, title: String) = row(activity, title)?.findViewById<TextView>(R.id.tv_copy)?.text?.toString()

    /** Taps the screen's row titled [title]; returns the screen that it opens, by its tag. */
    private fun tapRow(activity: DashboardActivity, title: String, opens: String): View {
        row(activity, title)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag(opens)!!.requireView()
    }

    @Test
    fun aFirstHomeAddressIsSavedAndShows() {
        val dashboard = open()
        val update = tapRow(dashboard, dashboard.getString(R.string.home_address), "HomeAddressUpdateFragment")
        listOf(R.id.input_city to "Austin", R.id.input_state to "TX", R.id.input_zipcode to "78701", R.id.input_home_address to "12 Main St")
            .forEach { (id, text) -> update.findViewById<EditAddressInputView>(id)!!.setText(text) }
        update.findViewById<View>(R.id.btn_update_address)!!.performClick()

        // Saved, the screen goes back to the list, which shows the address
        waitFor(dashboard, 20_000) {
            dashboard.supportFragmentManager.findFragmentByTag("HomeAddressUpdateFragment") == null &&
                value(dashboard, dashboard.getString(R.string.home_address))?.startsWith("12 Main St") == true
        }
    }

    @Test
    fun aNewEmailShowsWhenTheScreenComesBack() {
        val dashboard = open()
        val edit = tapRow(dashboard, dashboard.getString(R.string.email), "EditAccountItemFragment")
        val email = "new${System.nanoTime()}@example.com"
        views(edit).filterIsInstance<EditText>().first().setText(email)
        edit.findViewById<View>(R.id.btn_account_settings_edit_item_confirm)!!.performClick()

        // Stored, the edit screen closes after its note, and the list shows the new email
        waitFor(dashboard, 20_000) {
            dashboard.supportFragmentManager.findFragmentByTag("EditAccountItemFragment") == null && value(dashboard, dashboard.getString(R.string.email)) == email
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theUsersDataShowsAndAPickedGenderIsStoredAtTheApi() {
        val dashboard = open()
        // on a phone-sized screen every row shows without scrolling, Email, the editable one, too
        assertFalse(dashboard.findViewById<RecyclerView>(R.id.drv_personal_information)!!.canScrollVertically(1))
        assertTrue(row(dashboard, dashboard.getString(R.string.email))!!.isShown)

        // The gender picker hands the label the person picked to the screen
        val screen = dashboard.supportFragmentManager.findFragmentByTag("PersonalInformationFragment") as PersonalInformationFragment
        screen.onItemSelected(UiState.Ready, dashboard.getString(R.string.gender_female))
        val deadline = System.currentTimeMillis() + 10_000
        var gender: String? = null
        while (gender != "female" && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            gender = runBlocking { ProgramHost.client(token).query(UserQuery()).execute().dataAssertNoErrors.user!!.userFragment.gender }
        }
        assertEquals("female", gender)
    }

    private fun waitFor(activity: DashboardActivity, millis: Long = 10_000, seen: (List<String>) -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!seen(ProgramHost.visibleTexts(activity)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(ProgramHost.visibleTexts(activity).toString(), seen(ProgramHost.visibleTexts(activity)))
    }
}
