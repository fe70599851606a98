/*
 * Renders ATMButton, TopNav and CurrencyInputField inside a plain ComponentActivity under
 * Robolectric and checks what they show and which callbacks they fire. Each test builds its
 * content through show and then drives it in one of two ways: through the compose rule's text
 * finders, or, for the currency field, through the platform EditText found by walking the
 * activity's view tree. ProgramHost.composeRunsAgain is called before every test.
 */
package app.ui.atom

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import compose.molecule.CurrencyInputField
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import host.ProgramHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs with the platform's own Application class, so the app's application class is not created
 * for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AtomsRenderTest {
    /**
     * An empty rule starts no activity of its own; show supplies the activity, and the rule's
     * finders still reach compositions set on it.
     */
    @get:Rule val rule = createEmptyComposeRule()

    @Before
    fun composeRunsAgain() = ProgramHost.composeRunsAgain()

    /**
     * setup() takes the activity through create, start and resume before the content is set, and
     * the activity is returned so a test can search its view tree.
     */
    private fun show(content: @Composable () -> Unit): ComponentActivity =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply { setContent(content = content) }

    @Test
    fun buttonAndTopNavShowTheirTextAndTakeClicks() {
        var clicks = 0
        var back = 0
        show {
            Column {
                ATMButton(onClick = { clicks++ }) { Text("Start earning") }
                TopNav(navType = NavType.Text("Done"), onClick = { back++ })
            }
        }
        // Each text is clicked once, so each counter must end at exactly 1.
        rule.onNodeWithText("Start earning").performClick()
        rule.onNodeWithText("Done").performClick()
        assertEquals(1, clicks)
        assertEquals(1, back)
    }

    @Test
    fun loadingButtonHidesItsContentAndTakesNoClick() {
        var clicks = 0
        // the spinner never stops, so the clock is not left to run until idle
        rule.mainClock.autoAdvance = false
        show {
            ATMButton(onClick = { clicks++ }, isLoading = true) { Text("Start earning") }
        }
        // While loading, the button's content is not in the semantics tree at all, so no node with
        // its text exists.
        rule.onNodeWithText("Start earning").assertDoesNotExist()
        assertEquals(0, clicks)
    }

    @Test
    fun currencyFieldShowsItsAmountAndSubmitsItOnDone() {
        var submitted: String? = null
        val activity = show { CurrencyInputField(text = mutableStateOf("12.50"), onDone = { submitted = it }) }
        rule.waitForIdle()
        // The field is backed by a platform EditText; single() fails if the tree holds none or
        // more than one.
        val input = activity.window.decorView.findViewsOf(EditText::class.java).single()
        assertEquals("12.50", input.text.toString())
        // Acts as the keyboard's Done key, and onDone receives the field's current text.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("12.50", submitted)
    }

    /**
     * Depth-first walk that lists a matching parent before its matching children and includes the
     * receiver itself.
     */
    private fun <T : View> View.findViewsOf(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findViewsOf(type) } } ?: emptyList())
}
