/*
 * Drives the landing's login flows against a user created fresh for each test. signedUpUser
 * registers a unique email and phone through the API and completes registration. logIn then starts
 * the landing and taps Log in until the unified login fragment is current. The email login, the
 * phone login with a code and then a password, and the forgot-password and help flows are driven
 * by tapping views found by id or text. Results are checked through the current fragment, dialogs,
 * toasts and the next started activity, with recursive helpers that walk the view tree for texts
 * and edit fields.
 */
package com.atm.atm.features.landing

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.factories.ForgotPasswordFragment
import app.factories.LoginFragment2
import app.factories.LoginVerifyPhoneFragment
import app.factories.UnifiedLoginFragment
import app.factories.UnifiedPasswordLoginFragment
import app.graphql.CreateUserMutation
import app.graphql.RegistrationCompleteMutation
import app.graphql.input.CreateUserInput
import app.graphql.input.Phone
import app.graphql.input.RegistrationCompleteInput
import com.apollographql.apollo3.api.Optional
import com.atm.atm.application.ATMApplication
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.landing.activities.LandingActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.util.hasLastLoginEmail
import host.ProgramHost
import host.ProgramHost.reachable
import host.ProgramTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The login jobs from the landing's "Log in", against a user that signed up and completed registration on the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest : ProgramTest() {
    /**
     * A getter, so each use fetches the application context of the test that is running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ATMApplication>()
    /**
     * nanoTime makes the email differ per test instance, so each sign-up uses an email the API has
     * not seen before.
     */
    private val email = "lou${System.nanoTime()}@example.com"
    /**
     * For a non-negative nanoTime, 1000 + nanoTime % 9000 lies in 1000..9999, giving a ten-digit
     * number. For example, a remainder of 234 gives the suffix 1234.
     */
    private val phone = "201555" + (1000 + System.nanoTime() % 9000)

    private fun signedUpUser() = runBlocking {
        // Creates the user with country code 1 and the password the phone test types later. The
        // API's token from this call is needed by the registration-complete mutation that follows.
        val user = ProgramHost.client().mutation(
            CreateUserMutation(CreateUserInput(Optional.Absent, Phone(1, phone), email, "Secret123!", Optional.Absent))
        ).execute().dataAssertNoErrors.createUser!!.user.userFragment
        ProgramHost.client(user.token).mutation(RegistrationCompleteMutation(RegistrationCompleteInput())).execute()
    }

    private fun logIn(): LandingActivity {
        signedUpUser()
        val landing = ProgramHost.start(Intent(app, LandingActivity::class.java), quietMillis = 300) as LandingActivity
        // Taps by the localized Log in string, so the test follows the resource text.
        ProgramHost.tap(landing, app.getString(R.string.log_in))
        assertTrue(ProgramHost.waitUntil(landing) { landing.currentFragment is UnifiedLoginFragment })
        return landing
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun emailLoginWithAWrongPasswordShowsTheSignInErrorAndStaysOnTheLoginScreen() {
        val landing = logIn()
        landing.currentFragment!!.requireView().findViewById<View>(R.id.tv_login_with_email)!!.performClick()
        assertTrue(ProgramHost.waitUntil(landing) { landing.currentFragment is LoginFragment2 })
        val login = landing.currentFragment!!.requireView()
        assertNotNull("the Google sign-in shows", login.findViewById<ImageView>(R.id.btn_sign_in_google)!!.drawable)
        // On a phone's screen each label above its field, then the button, tapped in that order
        val form = listOf(R.id.tv_email_header, R.id.et_email, R.id.tv_password_header, R.id.et_password, R.id.btn_log_in).map { reachable(login.findViewById<TextView>(it)) }
        // The two fields start empty, while the labels and the button carry the expected texts.
        assertEquals(listOf("Email address", "", "Password", "", "Log in"), form.map { it.text.toString() })
        // Sorting by the window y coordinate must leave the list unchanged, which proves the views
        // stand top to bottom in the listed order. sortedBy is stable, so views with equal tops
        // keep their order.
        assertEquals(form, form.sortedBy { IntArray(2).also(it::getLocationInWindow)[1] })
        reachable(form[1]).setText(email)
        reachable(form[3]).setText("Wrong1234!")
        reachable(form[4]).performClick()

        // The sign-in error arrives as a dialog, so its text is read from the dialog window's own
        // view tree.
        assertTrue(ProgramHost.waitUntil(landing) { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.invalid_email_password_combination)))
        // Draining the main looper lets any navigation posted after the error run before the
        // checks that nothing changed.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(landing.currentFragment is LoginFragment2)
        // No activity may have started, and no last-login email may be saved, after a failed
        // login.
        assertNull(shadowOf(landing).nextStartedActivity)
        assertFalse(hasLastLoginEmail(app))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun phoneLoginForAUserWithAPasswordAsksForItAfterTheCodeAndSignsIn() {
        val landing = logIn()
        val entry = landing.currentFragment!!.requireView()
        // On a phone's screen back, the label above its field (with its hint), then Next
        val form = listOf(R.id.iv_back_arrow, R.id.tv_phone_number_header, R.id.et_phone_number, R.id.btn_login_next).map { reachable(entry.findViewById<View>(it)) }
        // The back arrow is dropped because it has no text. For the field the hint is compared,
        // since its text is empty.
        assertEquals(listOf("Mobile number", "Enter mobile number", "Next"), form.drop(1).map { (if (it is EditText) it.hint else (it as TextView).text).toString() })
        assertEquals(form, form.sortedBy { IntArray(2).also(it::getLocationInWindow)[1] })
        reachable(form[2] as EditText).setText(phone)
        reachable(form[3]).performClick()
        assertTrue(ProgramHost.waitUntil(landing) { landing.currentFragment is LoginVerifyPhoneFragment })
        val verify = landing.currentFragment!!.requireView()
        val code = listOf(R.id.iv_back_arrow, R.id.tv_enter_code_blurb, R.id.civ_input, R.id.btn_verify_phone_number, R.id.tv_didnt_receive_code).map { reachable(verify.findViewById<View>(it)) }
        assertEquals(code, code.sortedBy { IntArray(2).also(it::getLocationInWindow)[1] })
        // Typing the six-digit code is the last action on this screen; no tap on its verify button
        // follows.
        verify.input(R.id.civ_input).setText("123456")

        assertTrue(ProgramHost.waitUntil(landing) { landing.currentFragment is UnifiedPasswordLoginFragment })
        val password = landing.currentFragment!!.requireView()
        assertTrue(texts(password).toString(), texts(password).containsAll(listOf("Next", "Forgot password?")))
        password.input(R.id.input_password).setText("Secret123!")
        password.findViewById<View>(R.id.btn_login_next)!!.performClick()
        // nextStartedActivity consumes the intent it returns, so the wait stores it in started on
        // the one call that yields it.
        var started: Intent? = null
        ProgramHost.waitUntil(landing) { shadowOf(landing).nextStartedActivity?.also { started = it } != null }
        assertEquals(DashboardActivity::class.java.name, started?.component?.className)
    }

    @Test
    fun forgotPasswordFromTheEmailLoginsHelpSendsTheResetAndTheEmailSentScreenCoversTheForm() {
        val landing = helpSheet()
        tapText(landing, "Forgot Password")
        assertTrue(ProgramHost.waitUntil(landing) { landing.currentFragment is ForgotPasswordFragment })
        assertNotNull("the back arrow shows", landing.currentFragment!!.requireView().findViewById<ImageView>(R.id.iv_back_arrow)!!.drawable)
        // input finds the EditText inside the custom input view, because the id names the wrapper,
        // not the field.
        landing.currentFragment!!.requireView().input(R.id.eiv_forgot_password).setText(email)
        tapText(landing, "Next")

        // Waiting until the fragment is resumed, and not merely added, ensures its view exists for
        // requireView below.
        assertTrue(ProgramHost.waitUntil(landing) { landing.supportFragmentManager.findFragmentByTag("ForgotPasswordEmailSentFragment")?.isResumed == true })
        val sent = landing.supportFragmentManager.findFragmentByTag("ForgotPasswordEmailSentFragment")!!.requireView()
        assertTrue(texts(sent).toString(), texts(sent).containsAll(listOf("Email sent", "Please check your email", "Ok", "Resend")))
        // An alpha of 255 is a fully opaque colour, so the email-sent screen's background hides
        // the form beneath it.
        assertEquals("the form under it stays hidden", 255, (sent.background as ColorDrawable).alpha)
    }

    @Test
    fun forgotPasswordForAnEmailWithNoAccountKeepsTheFormAndSaysToTryAgain() {
        val landing = helpSheet()
        tapText(landing, "Forgot Password")
        assertTrue(ProgramHost.waitUntil(landing) { landing.currentFragment is ForgotPasswordFragment })
        // A new nanoTime-based email matches no account.
        landing.currentFragment!!.requireView().input(R.id.eiv_forgot_password).setText("nobody${System.nanoTime()}@example.com")
        tapText(landing, "Next")

        fun sent() = landing.supportFragmentManager.findFragmentByTag("ForgotPasswordEmailSentFragment")
        val retry = app.getString(R.string.unknown_error_please_try_again)
        // Waits for either outcome, so a wrong outcome fails the assertion that names it instead
        // of timing out.
        assertTrue(ProgramHost.waitUntil(landing) { sent() != null || ShadowToast.getTextOfLatestToast() == retry })
        assertNull("no email-sent screen", sent())
        assertTrue(landing.currentFragment is ForgotPasswordFragment)
        assertEquals(retry, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theEmailLoginsHelpSheetCoversTheFormAndItsContactSupportAndCancelAct() {
        val landing = helpSheet()
        val sheet = landing.supportFragmentManager.findFragmentByTag("NeedHelpModalFragment")!!.requireView()
        // Blank texts are dropped, so the three options must be the sheet's only non-blank texts,
        // in this order.
        assertEquals(listOf("Forgot Password", "Contact Support", "Cancel"), texts(sheet).filter { it.isNotBlank() })
        assertEquals("the form under it stays hidden", 255, (sheet.background as ColorDrawable).alpha)
        // A local tap bound to the sheet, so each word is searched only inside the sheet's view.
        fun tap(text: String) = generateSequence(textView(sheet, text) as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        tap("Contact Support")
        // peekNextStartedActivity leaves the intent in place for the next line, which consumes it.
        assertTrue(ProgramHost.waitUntil(landing) { shadowOf(landing).peekNextStartedActivity() != null })
        // The help link's intent carries the resource URL with a trailing slash added, under
        // intent_extra_url.
        assertEquals(app.getString(R.string.atm_cant_sign_in_url) + "/", shadowOf(landing).nextStartedActivity.getStringExtra("intent_extra_url"))
        tap("Cancel")
        // Cancel must close the sheet and leave the email login current.
        assertTrue(ProgramHost.waitUntil(landing) { landing.currentFragment is LoginFragment2 })
    }

    /** The email login's "I need help" sheet, opened from the landing's Log in. */
    private fun helpSheet(): LandingActivity {
        val landing = logIn()
        tapText(landing, "Log in with email")
        assertTrue(ProgramHost.waitUntil(landing) { landing.currentFragment is LoginFragment2 })
        tapText(landing, "I need help")
        // Cancel is the sheet's last option, so it showing marks the sheet as open.
        assertTrue(ProgramHost.waitUntil(landing) { "Cancel" in ProgramHost.visibleTexts(landing) })
        return landing
    }

    /** Taps the clickable view around the shown text view that reads [text], as a finger on the word would. */
    private fun tapText(activity: LandingActivity, text: String) =
        generateSequence(textView(activity.window.decorView, text) as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /**
     * Depth-first: returns the view itself if it is a shown TextView with exactly this text, else
     * the first match among its children in order, or null when there is none.
     */
    private fun textView(view: View, text: String): TextView? = (view as? TextView)?.takeIf { it.text.toString() == text && it.isShown }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { textView(group.getChildAt(it), text) } }

    /**
     * Collects the texts of every TextView, shown or not, in depth-first order; buttons and edit
     * fields count as TextViews.
     */
    private fun texts(view: View): List<String> = (listOfNotNull((view as? TextView)?.text?.toString())) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

    private fun View.input(id: Int) = findViewById<View>(id)!!.editText()

    /**
     * Returns the view itself if it is an EditText, else the first child subtree that holds one.
     * runCatching turns the failed cast of a leaf that is not a group into null, and
     * firstNotNullOf throws when no child holds an EditText.
     */
    private fun View.editText(): EditText =
        this as? EditText ?: (this as ViewGroup).let { group -> (0 until group.childCount).firstNotNullOf { runCatching { group.getChildAt(it).editText() }.getOrNull() } }
}
