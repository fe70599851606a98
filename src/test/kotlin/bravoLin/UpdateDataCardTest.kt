/*
 * Places one UpdateDataCardListItem in a DelegatedRecyclerView inside a bare Activity and checks
 * the card's behaviour. The card shows its questions and refuses to save while a required one is
 * unanswered. Once both are answered, it hands all answers to onAddData in a single call.
 */
package bravoLin

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.survey.Button
import app.survey.ButtonStyle
import app.survey.DataQuestionResponse
import app.survey.Question
import app.vault.items.UpdateDataCardListItem
import com.pelsario.shared.ui.lists.base.DelegatedRecyclerView
import host.ProgramHost.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UpdateDataCardTest {


    /**
     * Button and EditText subclass TextView, so this list includes the save button, the answer
     * buttons and the input field.
     */
    private fun texts(root: View) = views(root).filterIsInstance<TextView>()

    @Test
    fun cardShowsItsQuestionsAndHandsOnTheAnswersOnlyWhenTheRequiredOnesAreGiven() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = DelegatedRecyclerView(activity)
        // The list is set as content at full size so it is measured and lays out its row.
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // the data-update screen's delegate for view type 26
        list.addDelegates(hashMapOf(26 to UpdateDataCardListItemDelegate()))
        // Each call to onAddData appends its whole list of answers, so the number of calls can be
        // checked as well as their contents.
        val sent = mutableListOf<List<DataQuestionResponse>>()
        list.submitItems(listOf(UpdateDataCardListItem(
            id = "card",
            questions = listOf(
                Question.ButtonQuestion("car", "Do you own a car?", true, false, ButtonStyle.BUTTON, null, 1.0,
                    listOf(Button("Yes", "true"), Button("No", "false"))),
                // a number question (mapped from InputNumber)
                Question.SimpleQuestion.CheckboxQuestion("household", "People in your home", null, null, 1.0, true)
            ),
            onAddData = { sent += it }
        )))
        // The submitted item may reach the adapter only later, so the loop drains the main looper
        // and sleeps, for up to five seconds, until the adapter holds it. A last idle lets the row
        // bind.
        val deadline = System.currentTimeMillis() + 5000
        while (list.adapter!!.itemCount < 1 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()

        // the vault passes no CTA text: the card's own word shows
        val save = texts(list).first { it.text.toString() == activity.getString(com.atm.atm.prod.R.string.update) }
        // single() also shows that the button question adds no text field of its own.
        val field = views(list).filterIsInstance<EditText>().single()
        assertEquals("People in your home", field.hint.toString())

        // Saving with nothing answered sends nothing and makes the required-field message visible.
        save.performClick()
        assertTrue(sent.isEmpty())
        assertTrue(texts(list).any { it.text.toString() == "This field is required" && it.visibility == View.VISIBLE })

        texts(list).first { it.text.toString() == "Yes" }.performClick()
        field.setText("3")
        save.performClick()
        // One call, answers in question order, carrying the button's value "true" rather than its
        // label "Yes", and the typed text "3".
        assertEquals(listOf(listOf(DataQuestionResponse("car", "true"), DataQuestionResponse("household", "3"))), sent)
    }
}
