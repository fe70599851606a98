package com.atm.atm.features.invest

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.graphql.InvestmentAccountsQuery
import app.graphql.UpdateUserMutation
import app.graphql.input.InvestmentAccountStatus
import app.graphql.input.UpdateUserInput
import com.apollographql.apollo3.api.Optional
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.prod.R
import host.ProgramHost
import host.ProgramHost.tap
import host.ProgramHost.waitUntil
import host.ProgramTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The investment application (KYC), from the settings' investment statements row to the API stand-in, on a phone's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class InvestKycJobTest : ProgramTest() {
    private lateinit var activity: DashboardActivity

    private fun screen(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isResumed }?.view

    /** The view with [id] on the screen whose fragment has [tag], once that screen is shown. */
    private fun <T : View> on(tag: String, id: Int): T {
        assertTrue(tag, waitUntil(activity) { screen(tag)?.findViewById<T>(id) != null })
        return screen(tag)!!.findViewById(id)!!
    }

    /**
     * Taps the button with [id] on the screen whose fragment has [tag], once it is enabled (a disabled button takes no tap),
     * after checking that the screen shows the strings [words] and, on a phone's screen, the button wholly inside the window.
     */
    private fun press(tag: String, id: Int, vararg words: Int) = on<View>(tag, id).let { button ->
        assertTrue("$tag: ${texts()}", waitUntil(activity) { button.isEnabled })
        assertTrue("$tag: ${texts()}", texts().containsAll(words.map(activity::getString)))
        val seen = Rect()
        assertTrue("$tag: $button can't be reached", button.isShown && button.height > 0 && button.getGlobalVisibleRect(seen) && seen.height() == button.height)
        button.performClick()
    }

    private fun texts() = ProgramHost.visibleTexts(activity)

    /** Taps the clickable view around the first shown text view with [text], scrolling the list down until it shows. */
    private fun tapText(text: String) {
        fun find(view: View, found: (View) -> Boolean): View? = if (found(view)) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), found) } }
        val shown = { find(activity.window.decorView) { it is TextView && it.text.toString() == text && it.isShown } }
        val list = find(activity.window.decorView) { it is RecyclerView && it.height > 0 } as RecyclerView?
        while (shown() == null && list?.canScrollVertically(1) == true) list.scrollBy(0, list.height / 2)
        generateSequence(shown()!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /**
     * Types [ssn] into the SSN step, key by key, and verifies it; with a [citizenOf], unticks the US citizen box and
     * picks that country of citizenship.
     */
    private fun enterSsn(ssn: String, citizenOf: String? = null) {
        val field = on<EditText>("InvestKYCIdentitySSNFragment", R.id.et_ssn)
        ssn.forEach { field.append(it.toString()) }
        press("InvestKYCIdentitySSNFragment", R.id.btn_verify, R.string.verify_your_identity, R.string.last_4_digits_of_ssn_asterisk)
        // employed full time; none of the declarations, a US citizen (as the step starts) unless another country is given
        on<View>("InvestKYCEmploymentStatusFragment", R.id.rb_fully_employed).performClick()
        press("InvestKYCEmploymentStatusFragment", R.id.btn_next, R.string.employment_status)
        citizenOf?.let { country ->
            on<View>("InvestKYCSignificantRoleFragment", R.id.civ_us_citizen).findViewById<View>(R.id.checkbox_input)!!.performClick()
            on<Spinner>("InvestKYCSignificantRoleFragment", R.id.input_spinner).setSelection(activity.resources.getStringArray(R.array.countries).indexOf(country))
        }
        press("InvestKYCSignificantRoleFragment", R.id.btn_next, R.string.do_any_of_these_apply_to_you, R.string.us_citizen_question)
    }

    /** Ticks the terms on the review and submits the application. */
    private fun submit() {
        on<View>("InvestKYCReviewApplicationFragment", R.id.checkbox_input).performClick()
        press("InvestKYCReviewApplicationFragment", R.id.btn_submit_application, R.string.review_application)
    }

    /** Signs Ada in and opens the application from the settings' investment statements row; returns her token. */
    private fun startApplication(): String {
        val token = ProgramHost.signIn {
            mutation(UpdateUserMutation(UpdateUserInput(firstName = Optional.present("Ada"), lastName = Optional.present("Lovelace"), dob = Optional.present("1990-03-05")))).execute()
        }
        activity = ProgramHost.start(Intent(ApplicationProvider.getApplicationContext(), DashboardActivity::class.java)
            .setData(Uri.parse("atmapp://app_navigator/?nav=account"))) as DashboardActivity
        val statements = activity.getString(R.string.investment_statements)
        assertTrue(texts().toString(), waitUntil(activity) { activity.getString(R.string.personal_information) in texts() })
        tapText(statements)

        // no investment account yet: the intro tour, whose last page starts the application
        val tour = { screen("InvestIntroTourFragment") }
        tap(activity, "Learn more →", tour)
        for (header in listOf("Fund it with your earnings", "How your balance is split", "Pick your stocks")) {
            assertTrue(waitUntil(activity) { header in texts() })
            tap(activity, "Next →", tour)
        }
        tap(activity, "Apply for investment", tour)
        return token
    }

    @Test
    fun aNewUserAppliesAndAfterARejectedSsnReviewsTheApplicationUntilTheApiOpensTheAccount() {
        val token = startApplication()

        // an SSN that ends in 0000 (no SSN has that serial); the review holds the user's data, the address is entered
        enterSsn("0000")
        on<View>("InvestKYCReviewApplicationFragment", R.id.et_address).performClick()
        on<View>("InvestKYCEditAddressFragment", R.id.input_home_address)
        assertTrue(texts().toString(), texts().none { "null" in it })
        val address = mapOf(R.id.input_home_address to "12 Main St", R.id.input_city to "Springfield", R.id.input_state to "IL", R.id.input_zipcode to "62701")
        address.forEach { (input, text) -> on<View>("InvestKYCEditAddressFragment", input).findViewById<EditText>(R.id.et_response_input)!!.setText(text) }
        press("InvestKYCEditAddressFragment", R.id.btn_update_address, R.string.home_address)
        assertTrue(texts().toString(), waitUntil(activity) { screen("InvestKYCReviewApplicationFragment") != null && "12 Main St\nSpringfield, IL, 62701" in texts() })
        assertTrue(texts().toString(), texts().containsAll(listOf("Ada", "Lovelace", "Mar 5, 1990", activity.getString(R.string.i_am_fully_employed))))
        submit()

        // the API fails it: the status message tells so, and its review sends the application again with the right SSN
        val review = on<TextView>("InvestKYCMessageModalFragment", R.id.btn_message_cta)
        fun account() = runBlocking { ProgramHost.client(token).query(InvestmentAccountsQuery()).execute() }.dataAssertNoErrors.user!!.investmentAccounts!!.single().investmentAccountFragment
        assertEquals(InvestmentAccountStatus.failed_kyc, account().status)
        assertEquals(activity.getString(R.string.review_application), review.text.toString())
        press("InvestKYCMessageModalFragment", R.id.btn_message_cta, R.string.submission_error)
        val ssn = on<View>("InvestKYCReviewApplicationFragment", R.id.input_ssn)
        assertTrue(texts().toString(), waitUntil(activity) { "12 Main St\nSpringfield, IL, 62701" in texts() })
        ssn.findViewById<View>(R.id.et_navigation)!!.performClick()
        enterSsn("1234")
        submit()

        // the account opens: the congratulations, then the portfolio
        assertTrue(texts().toString(), waitUntil(activity) { activity.getString(R.string.welcome_first_name, "Ada") in texts() })
        assertEquals(InvestmentAccountStatus.open, account().status)
        assertTrue(waitUntil(activity) { screen("PortfolioFragment") != null })
    }

    @Test
    fun anApplicantWhoPicksAnotherCountryOfCitizenshipIsReviewedAsNotAUsCitizen() {
        startApplication()
        enterSsn("1234", citizenOf = "France")
        val citizen = on<View>("InvestKYCReviewApplicationFragment", R.id.input_us_citizen).findViewById<TextView>(R.id.et_navigation)!!
        assertTrue(texts().toString(), waitUntil(activity) { citizen.text.isNotEmpty() })
        assertEquals(activity.getString(R.string.no), citizen.text.toString())
    }
}
