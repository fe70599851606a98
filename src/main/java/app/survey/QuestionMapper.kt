/*
 * Converts each Question2 kind into a Question subclass, passing its fields by position. Groups
 * convert their children recursively. Boolean and selection kinds become ButtonQuestion or
 * StyledButtonQuestion with a fixed style. The when is an expression with no else, so adding a
 * Question2 kind stops compilation until it gets a branch here.
 */
package app.survey

import java.util.UUID

fun Question2.toQuestion(): Question =
    when (this) {
        is Question2.InputBoolean -> {
            // Builds two fixed choices with values "true" and "false", labelled Yes and No unless
            // custom text is present, with isMultiple set to false.
            val value1 = Button(trueText ?: "Yes", "true")
            val value2 = Button(falseText ?: "No", "false")
            val list = listOf(value1, value2)
            Question.ButtonQuestion(id, text, required, false, ButtonStyle.BUTTON, images, rewardAmount, list)
        }
        is Question2.InputCurrency -> {
            Question.SimpleQuestion.DropdownQuestion(id, placeholderText, text, images, rewardAmount, required, null)
        }
        is Question2.InputDate -> {
            Question.SimpleQuestion.ToggleQuestion(id, null, text, images, rewardAmount, required)
        }
        is Question2.InputNumber -> {
            Question.SimpleQuestion.CheckboxQuestion(id, placeholderText, text, images, rewardAmount, required)
        }
        is Question2.InputAdministrativeArea -> {
            Question.SimpleQuestion.TextInputQuestion(id, placeholderText, null, images, rewardAmount, required)
        }
        is Question2.InputPostalCode -> {
            Question.SimpleQuestion.SliderQuestion(id, placeholderText, text, images, rewardAmount, required)
        }
        is Question2.InputText -> {
            Question.SimpleQuestion.NumberQuestion(id, placeholderText, null, null, rewardAmount, required)
        }
        is Question2.InputGroup -> {
            // Sums the children's reward amounts, counting null children and null amounts as zero,
            // so 2.0, null and 1.5 give 3.5. The group's own reward amount is not used.
            val score = questions.sumByDouble { it?.questionRewardAmount ?: 0.0 }
            // Null children are dropped, and each remaining child is converted recursively, so
            // nested groups convert too.
            val copy = questions.filterNotNull().map(Question2::toQuestion)
            Question.QuestionGroup(id, text, score, copy)
        }
        is Question2.InputListSelection -> {
            // Uses the same class as button selections but with TOGGLE style and isMultiple fixed
            // to false instead of the source's multiple flag.
            Question.ButtonQuestion(id, text, required, false, ButtonStyle.TOGGLE, images, rewardAmount, buttons)
        }
        is Question2.InputButtonSelection -> {
            Question.ButtonQuestion(id, text, required, multiple, ButtonStyle.BUTTON, images, rewardAmount, buttons)
        }
        is Question2.InputStyledButtonSelection -> {
            Question.StyledButtonQuestion(id, text, required, multiple, images, rewardAmount, buttons)
        }
        is Question2.InputEmail -> {
            // A missing id gets a fresh random UUID, so mapping the same source twice yields
            // different ids. A missing required defaults to false.
            Question.SimpleQuestion.RatingQuestion(id ?: UUID.randomUUID().toString(), placeholderText, null, null, rewardAmount, required ?: false, images)
        }
        is Question2.InputPhone -> {
            // Uses the same id and required defaults as the email branch above.
            Question.SimpleQuestion.MultiSelectQuestion(id ?: UUID.randomUUID().toString(), placeholderText, null, null, rewardAmount, required ?: false, images)
        }
    }
