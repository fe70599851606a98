package com.atm.atm.features.settings

import android.os.Looper
import app.graphql.UpdateUserMutation
import app.graphql.UserQuery
import app.graphql.input.UpdateUserInput
import com.apollographql.apollo3.api.Optional
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.settings.fragments.PersonalInformationFragment
import state.UiState
import com.atm.atm.prod.R
import com.atm.atm.shared.data.db.ATMDatabase
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import host.ProgramHost
import host.ProgramTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    @Test
    fun theUsersDataShowsAndAPickedGenderIsStoredAtTheApi() {
        val dashboard = ProgramHost.start() as DashboardActivity
        val user = runBlocking { withContext(Dispatchers.IO) { ATMDatabase.getDatabase(dashboard).placementDao.getUsers().single() } }
        // As the account settings open it, with the signed-in user
        dashboard.navigateAndPop(
            PersonalInformationFragment.newInstance(user), "PersonalInformationFragment", true, FragmentTransition.SlideFromRight, ViewMode.Expanded,
        )
        waitFor(dashboard) { "Pia" in it }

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

    private fun waitFor(activity: DashboardActivity, seen: (List<String>) -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!seen(ProgramHost.visibleTexts(activity)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(ProgramHost.visibleTexts(activity).toString(), seen(ProgramHost.visibleTexts(activity)))
    }
}
