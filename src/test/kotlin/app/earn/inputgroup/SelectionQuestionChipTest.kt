/*
 * Renders InputGroupQuestion with one styled-button question in a Compose activity. It follows the
 * validity reported through onAnswerChanged while an answer is picked from the dropdown and then
 * removed through its chip.
 */
package app.earn.inputgroup

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.survey.Question
import app.survey.StyledButton
import host.ProgramHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelectionQuestionChipTest {
    /**
     * An empty rule: the test sets its own content on a Robolectric activity, and the rule is used
     * only to find nodes and wait for idle.
     */
    @get:Rule val rule = createEmptyComposeRule()

    @Before
    fun composeRunsAgain() = ProgramHost.composeRunsAgain()

    @Test
    fun removingTheChipOfARequiredStyledSingleChoiceLeavesTheGroupUnanswered() {
        // more than 20 answers: the question shows as a dropdown, and its pick as a chip that removes it
        val question = Question.StyledButtonQuestion("size", "Your size?", true, false, null, null,
            (1..21).map { StyledButton(null, "Size $it", null, "$it") })
        // Null until the group first reports; the callback's second argument is the group's
        // validity.
        var valid: Boolean? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            InputGroupQuestion(Question.QuestionGroup("group", null, null, listOf(question)), enabled = true,
                onAnswerChanged = { _, it -> valid = it })
        }
        // Opens the dropdown and picks Size 1, after which the group reports valid.
        rule.onNodeWithContentDescription("Dropdown arrow").performClick()
        rule.onNodeWithText("Size 1").performClick()
        rule.waitForIdle()
        assertEquals(true, valid)
        // The chip's Close arrow removes the pick, and the group then reports invalid.
        rule.onNodeWithContentDescription("Close arrow").performClick()
        rule.waitForIdle()
        assertEquals(false, valid)
    }
}
