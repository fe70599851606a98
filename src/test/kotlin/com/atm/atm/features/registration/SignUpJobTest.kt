package com.atm.atm.features.registration

import android.app.Activity
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.graphql.UserQuery
import app.registration.fragments.ChangePhoneNumberFragment
import app.registration.fragments.PostRegistrationCompleteLoaderFragment
import app.registration.fragments.PushNoteRegistrationPermissionFragment
import app.registration.fragments.RegistrationCompleteFragment
import app.registration.fragments.SignUpFragment
import app.registration.fragments.VerifyIdentityFragment
import app.registration.fragments.VerifyPhoneNumberFragment
import com.atm.atm.application.ATMApplication
import com.atm.atm.features.banklink.activities.PlaidLinkActivity
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.landing.activities.LandingActivity
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.prod.R
import host.ProgramHost
import host.ProgramHost.reachable
import host.ProgramTest
import java.time.Duration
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

/** The sign-up job as the program joins it: from the landing's "Start earning" through every registration step to home, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SignUpJobTest : ProgramTest() {
    @Test
    fun aNewUserGoesFromStartEarningThroughPhoneCodeBankLinkAndIdentityToHome() {
        val app = ApplicationProvider.getApplicationContext<ATMApplication>()
        // A fresh device: notifications not allowed yet, so registration asks for them
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val (registration, signUp) = signUpForm()

        // Each field's label above it, a hint in it, in the form's order, then the button
        val form = listOf(R.id.tv_email_header, R.id.et_email, R.id.tv_phone_number_header, R.id.et_phone_number, R.id.tv_password_header, R.id.et_password, R.id.btn_sign_up)
            .map { reachable(signUp.findViewById<TextView>(it)) }
        assertTrue(form.none { (if (it is EditText) it.hint else it.text).isNullOrBlank() })
        assertEquals(form, form.sortedBy { it.windowTop() })
        // An invalid phone shows the phone input's own error; filling the form takes a person some seconds, and the
        // button ignores taps within 2 s of the device's start and of the last tap
        reachable(signUp.input(R.id.input_email)).setText("rae${System.nanoTime()}@example.com")
        reachable(signUp.input(R.id.input_phone_number)).setText("12345")
        reachable(signUp.input(R.id.input_password)).setText("Secret123!")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        reachable(signUp.findViewById<View>(R.id.btn_sign_up)).performClick()
        assertTrue(app.getString(R.string.please_enter_valid_phone_number) in ProgramHost.visibleTexts(registration))
        signUp.input(R.id.input_phone_number).setText("2015550123")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        reachable(signUp.findViewById<View>(R.id.btn_sign_up)).performClick()

        // The stand-in created the user; the app stored what it answered and asks for the phone code
        assertTrue(ProgramHost.waitUntil(registration) { registration.currentFragment is VerifyPhoneNumberFragment })
        val stored = runBlocking { app.atmDatabase.placementDao.getUsers() }.single()
        assertEquals("+12015550123", stored.phone)
        // The code screen names the number; I need help opens the help page, Resend sends the code again, Change mobile number takes another
        val code = registration.currentFragment!!.requireView()
        assertTrue(reachable(code.findViewById<TextView>(R.id.tv_enter_code_blurb)).text.contains("555-0123"))
        val (resend, change, help) = listOf(R.id.tv_resend_phone_verification, R.id.tv_change_mobile_number, R.id.tv_i_need_help).map { reachable(code.findViewById<TextView>(it)) }
        assertEquals(listOf("Resend", "Change mobile number", "I need help"), listOf(resend, change, help).map { it.text.toString() })
        help.performClick()
        assertEquals(app.getString(R.string.atm_customer_portal_url_onboarding), shadowOf(registration).nextStartedActivity?.dataString)
        resend.performClick()
        assertTrue(ProgramHost.waitUntil(registration) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.phone_verification_resent) })
        change.performClick()
        assertTrue(ProgramHost.waitUntil(registration) { registration.currentFragment is ChangePhoneNumberFragment })
        val changeForm = listOf(R.id.iv_back_arrow, R.id.input_change_phone_number, R.id.btn_change_phone_number).map { reachable(registration.currentFragment!!.requireView().findViewById<View>(it)) }
        assertEquals("back, field, button", changeForm, changeForm.sortedBy { it.windowTop() })
        changeForm[1].editText().setText("2015550199")
        changeForm[2].performClick()
        assertTrue(ProgramHost.waitUntil(registration) { registration.currentFragment?.view?.findViewById<TextView>(R.id.tv_enter_code_blurb)?.text?.contains("555-0199") == true })
        reachable(registration.currentFragment!!.requireView().input(R.id.civ_input)).setText("123456")

        // The bank link: Plaid's page (not reachable here) calls back that the account is connected
        val (linkIntent, plaid) = follow(registration)
        assertTrue(plaid is PlaidLinkActivity)
        val web = plaid.findViewById<WebView>(R.id.plaid_link_web_view)
        assertTrue(ProgramHost.waitUntil(plaid) { shadowOf(web).lastLoadedUrl != null })
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "plaidlink://connected?public_token=public-1&institution_id=ins_1&account_id=acc_1")
        assertTrue(ProgramHost.waitUntil(plaid) { plaid.isFinishing })
        shadowOf(registration).receiveResult(linkIntent, shadowOf(plaid).resultCode, shadowOf(plaid).resultIntent)

        // The identity card, on a phone's screen: registration is not complete while it shows; an empty field shows its own error
        assertTrue(ProgramHost.waitUntil(registration) { registration.currentFragment is VerifyIdentityFragment })
        val card = registration.currentFragment!!.requireView()
        assertTrue(ProgramHost.waitUntil(registration) { card.findViewById<View>(R.id.btn_continue) != null })
        assertNull(completedAt(stored.token))
        reachable(card.findViewById<View>(R.id.btn_continue)).performClick()
        assertTrue(app.getString(R.string.this_field_is_required) in ProgramHost.visibleTexts(registration))
        // Typed as a person does: a field that is filled and left loses its error and its clear icon
        reachable(card.input(R.id.input_first_name)).apply { requestFocus(); setText("Rae") }
        reachable(card.input(R.id.input_last_name)).apply { requestFocus(); setText("Doe") }
        // The birth date from the card's own date picker, the gender from its dialog
        reachable(card.input(R.id.input_dob)).performClick()
        reachable(card.findViewById<DatePicker>(R.id.date_picker)).updateDate(1990, 2, 5)
        reachable(card.findViewById<View>(R.id.tv_ok)).performClick()
        reachable(card.input(R.id.input_gender)).performClick()
        val genders = ShadowDialog.getLatestDialog() as AlertDialog
        reachable(genders.findViewById<RadioGroup>(R.id.radio_group_picker)!!.getChildAt(0)).performClick()
        reachable(genders.getButton(DialogInterface.BUTTON_POSITIVE)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val firstName = card.findViewById<View>(R.id.input_first_name)!!
        assertTrue(listOf(R.id.tv_error, R.id.fl_cancel_edit).none { firstName.findViewById<View>(it)!!.isShown })
        assertFalse(card.findViewById<View>(R.id.input_gender)!!.findViewById<View>(R.id.tv_error)!!.isShown)
        // Each label shows above its field
        assertTrue(listOf(R.id.input_first_name, R.id.input_last_name, R.id.input_dob, R.id.input_gender).all { card.findViewById<View>(it)!!.labelAbove() })
        reachable(card.findViewById<View>(R.id.btn_continue)).performClick()

        // Registration completes after the identity card: complete, push permission, loader, home
        assertTrue(ProgramHost.waitUntil(registration) { registration.currentFragment is RegistrationCompleteFragment })
        assertNotNull(completedAt(stored.token))
        assertTrue(ProgramHost.waitUntil(registration) { registration.currentFragment is PushNoteRegistrationPermissionFragment })
        ProgramHost.tap(registration, app.getString(R.string.skip_ill_do_this_later))
        assertTrue(ProgramHost.waitUntil(registration) { registration.currentFragment is PostRegistrationCompleteLoaderFragment })
        assertTrue(follow(registration).second is DashboardActivity)
    }

    @Test
    fun theCodeBoxShowsEachTypedDigitInItsOwnBoxInARowAndAWrongCodesErrorBelowThem() {
        val (registration, signUp) = signUpForm()
        reachable(signUp.input(R.id.input_email)).setText("rae${System.nanoTime()}@example.com")
        reachable(signUp.input(R.id.input_phone_number)).setText("2015550142")
        reachable(signUp.input(R.id.input_password)).setText("Secret123!")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        reachable(signUp.findViewById<View>(R.id.btn_sign_up)).performClick()
        assertTrue(ProgramHost.waitUntil(registration) { registration.currentFragment is VerifyPhoneNumberFragment })
        val code = registration.currentFragment!!.requireView()
        reachable(code.input(R.id.civ_input)).setText("73")
        reachable(code.findViewById<View>(R.id.btn_verify_phone_number)).performClick()

        // Each box right of the one before, on one row, the typed digits in the first two; "Incorrect code" below them all
        val boxes = listOf(R.id.tv_input_1, R.id.tv_input_2, R.id.tv_input_3, R.id.tv_input_4, R.id.tv_input_5, R.id.tv_input_6).map { reachable(code.findViewById<TextView>(it)) }
        assertEquals(listOf("7", "3", "", "", "", ""), boxes.map { it.text.toString() })
        assertTrue(boxes.zipWithNext().all { (a, b) -> b.windowLeft() >= a.windowLeft() + a.width && b.windowTop() == a.windowTop() })
        val error = reachable(code.findViewById<TextView>(R.id.tv_error))
        assertEquals(registration.getString(R.string.incorrect_code), error.text.toString())
        assertTrue(boxes.all { error.windowTop() >= it.windowTop() + it.height })
    }

    @Test
    fun theKeyboardsDoneInThePasswordFieldSignsUpAndAsksForThePhoneCode() {
        val (registration, signUp) = signUpForm()
        reachable(signUp.input(R.id.input_email)).setText("rae${System.nanoTime()}@example.com")
        reachable(signUp.input(R.id.input_phone_number)).setText("2015550167")
        // The keyboard's Done sends its editor action with no key event
        reachable(signUp.input(R.id.input_password)).apply { setText("Secret123!") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(ProgramHost.waitUntil(registration) { registration.currentFragment is VerifyPhoneNumberFragment })
    }

    /** The sign-up form, reached from the landing's "Start earning". */
    private fun signUpForm(): Pair<RegistrationActivity, View> {
        val landing = ProgramHost.start(Intent(ApplicationProvider.getApplicationContext(), LandingActivity::class.java), quietMillis = 300)
        ProgramHost.tap(landing, landing.getString(R.string.start_earning))
        val registration = follow(landing).second as RegistrationActivity
        assertTrue(ProgramHost.waitUntil(registration) { registration.currentFragment is SignUpFragment })
        return registration to registration.currentFragment!!.requireView()
    }

    /** Whether this input's label shows above its field. */
    private fun View.labelAbove() = findViewById<View>(R.id.tv_header)!!.let { label -> label.isShown && label.windowTop() + label.height <= editText().windowTop() }

    private fun View.windowTop() = IntArray(2).also(::getLocationInWindow)[1]

    private fun View.windowLeft() = IntArray(2).also(::getLocationInWindow)[0]

    /** When the API stand-in holds the user's registration as completed. */
    private fun completedAt(token: String?) =
        runBlocking { ProgramHost.client(token).query(UserQuery()).execute().dataAssertNoErrors.user!!.userFragment.registrationCompletedAt }

    /** Launches the activity that [from] starts, once it does, with the intent it was started with. */
    private fun follow(from: Activity): Pair<Intent, Activity> {
        var started: Intent? = null
        ProgramHost.waitUntil(from) { started != null || shadowOf(from).nextStartedActivity?.also { started = it } != null }
        return started!! to ProgramHost.start(started, quietMillis = 300)
    }

    private fun View.input(id: Int) = findViewById<View>(id)!!.editText()

    private fun View.editText(): EditText =
        this as? EditText ?: (this as ViewGroup).let { group -> (0 until group.childCount).firstNotNullOf { runCatching { group.getChildAt(it).editText() }.getOrNull() } }
}
