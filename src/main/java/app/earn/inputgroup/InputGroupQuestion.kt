/*
 * Renders a group of child questions in one column and merges their answers and validity into
 * group-level callbacks. Two remembered state maps, one for answer text and one for validity
 * flags, are shared by every child's callbacks. After any answer change, the whole answer map is
 * re-sent through onAnswers. After any validity change, the whole group is re-judged and reported
 * through onAnswerChanged under the group's id.
 */
package app.earn.inputgroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.PhoneNumberFormatter
import app.survey.DataQuestionResponse
import app.survey.Question
import app.util2.insertChar

/**
 * The enabled flag is passed on to each child under a different parameter name, namely isCompact,
 * fromSurvey or hideAmount.
 */
@Composable
fun InputGroupQuestion(
    inputQuestion: Question.QuestionGroup,
    enabled: Boolean,
    onAnswers: (List<DataQuestionResponse>) -> Unit = {},
    onAnswerChanged: (String, Boolean) -> Unit = { _, _ -> }
) {

    // Holds answer text keyed by the questionId that children report, and survives recomposition
    // through remember, so a later answer for the same id overwrites the earlier one.
    val questionAnswers = remember { mutableStateMapOf<String, String>() }
    // Holds one flag per id reported by a child, and checkValidity compares this map's size
    // against the group's question count.
    val questionValidity = remember { mutableStateMapOf<String, Boolean>() }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        inputQuestion.questions.forEach { question ->
            when (question) {
                is Question.StyledButtonQuestion -> {
                    InputStyledSelectionQuestion(
                        inputQuestion = question,
                        isCompact = enabled,
                        hasError = true,
                        onSelectionChanged = { answers ->
                            answers.forEach {
                                // Each selected answer is stored under its own questionId, so
                                // several ids can be written in one callback.
                                questionAnswers[it.questionId] = it.value
                            }
                            questionAnswers.toAnswerList(onAnswers)
                        },
                        onAnswerChanged = { answers ->
                            if (answers.isNotEmpty()) {
                                // Every answer in the list is stored under the first answer's id,
                                // with the values joined by '|', so values "a" and "b" give "a|b".
                                // An empty list leaves the map unchanged but still re-sends it.
                                val id = answers.first().questionId
                                var value = ""
                                answers.forEachIndexed { index, _ ->
                                    value = value.plus(if (index == 0) "" else "|").plus(answers[index].value)
                                }
                                questionAnswers[id] = value
                            }
                            questionAnswers.toAnswerList(onAnswers)
                        },
                        onTextChanged = { id, validity ->
                            questionValidity[id] = validity
                            questionValidity.checkValidity(inputQuestion, onAnswerChanged)
                        },
                    )
                }

                is Question.ButtonQuestion -> {
                    InputSelectionQuestion(
                        inputQuestion = question,
                        fromSurvey = enabled,
                        isTypeList = true,
                        onSelectionsChanged = { answers ->
                            answers.forEach {
                                questionAnswers[it.questionId] = it.value
                            }
                            questionAnswers.toAnswerList(onAnswers)
                        },
                        onSelectionsEmitted = { answers ->
                            if (answers.isNotEmpty()) {
                                // This follows the same join rule as the styled-button branch:
                                // first id, values separated by '|'.
                                val id = answers.first().questionId
                                var value = ""
                                answers.forEachIndexed { index, _ ->
                                    value = value.plus(if (index == 0) "" else "|").plus(answers[index].value)
                                }
                                questionAnswers[id] = value
                            }
                            questionAnswers.toAnswerList(onAnswers)
                        },
                        onTextChanged = { id, validity ->
                            questionValidity[id] = validity
                            questionValidity.checkValidity(inputQuestion, onAnswerChanged)
                        },
                    )
                }

                is Question.SimpleQuestion -> {
                    InputQuestion(
                        question = question,
                        hideAmount = enabled,
                        onResponse = { answer ->
                            questionAnswers[answer.questionId] = if (question is Question.SimpleQuestion.DropdownQuestion) {
                                // Dropdown answers are read as digits with two implied decimals:
                                // "" gives "0.0", "7" gives "0.07", "42" gives "0.42", and longer
                                // values get '.' inserted by insertChar at length minus two. A
                                // result that does not parse becomes 0.0, and the number is then
                                // passed to PhoneNumberFormatter.format.
                                val value = answer.value
                                PhoneNumberFormatter.format((if (value.isEmpty()) "0.0" else if (value.length == 1) "0.0$value" else if (value.length == 2) "0.$value" else value.insertChar('.', value.length - 2)).toDoubleOrNull() ?: 0.0)
                            } else answer.value
                            questionAnswers.toAnswerList(onAnswers)
                        },
                        onValidated = { id, validity ->
                            questionValidity[id] = validity
                            questionValidity.checkValidity(inputQuestion, onAnswerChanged)
                        },
                    )
                }

                else -> Unit
            }
        }
    }
}

/**
 * Reports the group as valid only when every stored flag is true and one flag exists per child
 * question. With three questions and only two true flags reported, the result is false.
 */
private fun SnapshotStateMap<String, Boolean>.checkValidity(
    inputQuestion: Question.QuestionGroup,
    onAnswerChanged: (String, Boolean) -> Unit
) {
    // A group with no questions and no flags counts as valid, because all on an empty collection
    // is true and 0 equals 0.
    val allValid = this.values.all { it } && this.size == inputQuestion.questions.size
    onAnswerChanged(inputQuestion.id, allValid)
}

/**
 * Converts every stored entry, not just the one that changed, into a DataQuestionResponse and
 * hands the full list to onAnswers.
 */
private fun SnapshotStateMap<String, String>.toAnswerList(onAnswers: (List<DataQuestionResponse>) -> Unit) {
    val list =
        this.entries.map { entry -> DataQuestionResponse(entry.key, entry.value) }
    onAnswers(list)
}
