package com.atm.atm.features.registration

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.registration.fragments.SignUpFragment
import app.registration.fragments.VerifyPhoneNumberFragment
import com.atm.atm.application.ATMApplication
import com.atm.atm.features.landing.activities.LandingActivity
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.prod.R
import host.ProgramHost
import host.ProgramTest
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sign-up job as the program joins it: the landing's "Start earning", then registration's first step against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignUpJobTest : ProgramTest() {
    @Test
    fun startEarningOpensSignUpWhoseSubmitCreatesTheUserAtTheApiAndAsksForThePhoneCode() {
        val app = ApplicationProvider.getApplicationContext<ATMApplication>()
        ProgramHost.setUpDevice()
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        click(landing.window.decorView, "Start earning")

        val started = shadowOf(landing).nextStartedActivity
        assertEquals(RegistrationActivity::class.java.name, started.component!!.className)
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val signUp = registration.currentFragment as SignUpFragment

        val view = signUp.requireView()
        view.input(R.id.input_email).setText("rae@example.com")
        view.input(R.id.input_phone_number).setText("2015550123")
        view.input(R.id.input_password).setText("Secret123!")
        // Filling the form takes a person some seconds; the button ignores taps within 2 s of the device's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        view.findViewById<View>(R.id.btn_sign_up)!!.performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (registration.currentFragment is SignUpFragment && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The stand-in created the user; the app stored what it answered and moved on to the phone code
        assertTrue(registration.currentFragment is VerifyPhoneNumberFragment)
        val stored = runBlocking { app.atmDatabase.placementDao.getUsers() }.single()
        assertEquals("rae@example.com", stored.email)
        assertEquals("+12015550123", stored.phone)
    }

    private fun View.input(id: Int) = findViewById<View>(id)!!.editText()

    private fun View.editText(): EditText =
        this as? EditText ?: (this as ViewGroup).let { group -> (0 until group.childCount).firstNotNullOf { runCatching { group.getChildAt(it).editText() }.getOrNull() } }

    private fun click(view: View, text: String) {
        if (view is ViewRootForTest) find(view.semanticsOwner.rootSemanticsNode, text)?.let { node ->
            node.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
            return
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) click(view.getChildAt(i), text)
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
        else node.children.firstNotNullOfOrNull { find(it, text) }
}
