package app.ui.atom

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AtomsRenderTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun show(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
    }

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
        rule.onNodeWithText("Start earning").assertDoesNotExist()
        assertEquals(0, clicks)
    }
}
