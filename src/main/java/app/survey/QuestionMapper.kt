package app.survey

import java.util.UUID

/**
 * The when has no else branch, so adding a Question2 subtype stops compilation here until it is
 * handled.
 */
fun Question2.toQuestion(): Question =
    when (this) {
        is Question2.BooleanQuestion -> {
            // Only the labels fall back to Yes/No. The submitted values are always the fixed
            // strings "true" and "false".
            val value1 = Button(trueLabel ?: "Yes", "true")
            val value2 = Button(falseLabel ?: "No", "false")
            val list = listOf(value1, value2)
            Question.ButtonQuestion(id, text3, isRequired, false, ButtonStyle.BUTTON, images, rewardAmount3, list)
        }
        is Question2.CurrencyQuestion -> {
            Question.SimpleQuestion.DropdownQuestion(id, placeholderText3, text5, images, rewardAmount5, isRequired, null)
        }
        is Question2.DateQuestion -> {
            Question.SimpleQuestion.ToggleQuestion(id, null, text6, images, rewardAmount6, isRequired)
        }
        is Question2.NumberQuestion -> {
            Question.SimpleQuestion.CheckboxQuestion(id, placeholderText5, text10, images, rewardAmount9, isRequired)
        }
        is Question2.AdministrativeAreaQuestion -> {
            Question.SimpleQuestion.TextInputQuestion(id, placeholderText2, null, images, rewardAmount2, isRequired)
        }
        is Question2.PostalCodeQuestion -> {
            Question.SimpleQuestion.SliderQuestion(id, placeholderText7, text12, images, rewardAmount11, isRequired)
        }
        is Question2.TextQuestion -> {
            Question.SimpleQuestion.NumberQuestion(id, placeholderText8, null, null, rewardAmount13, isRequired)
        }
        is Question2.GroupQuestion -> {
            // Null children add 0.0 and are dropped before mapping. For example, rewards 2.0, null
            // child, 3.0 give score 5.0 and two mapped children.
            val score = questions.sumByDouble { it?.rewardAmount ?: 0.0 }
            // Mapping recurses, so nested groups are converted all the way down.
            val copy = questions.filterNotNull().map(Question2::toQuestion)
            Question.QuestionGroup(id, text8, score, copy)
        }
        is Question2.ListSelectionQuestion -> {
            Question.ButtonQuestion(id, text9, isRequired, false, ButtonStyle.TOGGLE, images, rewardAmount8, buttons)
        }
        is Question2.ButtonSelectionQuestion -> {
            Question.ButtonQuestion(id, text4, isRequired, isMultiple, ButtonStyle.BUTTON, images, rewardAmount4, buttons)
        }
        is Question2.StyledButtonSelectionQuestion -> {
            Question.StyledButtonQuestion(id, text13, isRequired, isMultiple, images, rewardAmount12, buttons)
        }
        is Question2.EmailQuestion -> {
            // A missing id gets a fresh random UUID, so mapping the same source twice yields
            // different ids. A missing isRequired defaults to false.
            Question.SimpleQuestion.RatingQuestion(id ?: UUID.randomUUID().toString(), placeholderText4, null, null, rewardAmount7, isRequired ?: false, images)
        }
        is Question2.PhoneQuestion -> {
            Question.SimpleQuestion.MultiSelectQuestion(id ?: UUID.randomUUID().toString(), placeholderText6, null, null, rewardAmount10, required ?: false, images)
        }
    }
