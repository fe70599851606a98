/*
 * Holds one survey question's text and the user's answer, tied to its container id; the secondary
 * constructor copies these from a Question2.
 */
package app.vault.items

import app.survey.Question2
import java.util.Date

data class AlteFenQuestionContentModel(
    val questionContainerId: String,
    val questionId: String?,
    val category: String?,
    var date: Date?,
    val question: String?,
    val placeholderText: String?,
    var userResponse: String?
) {
    constructor(
        questionContainerId: String,
        question: Question2,
        category: String?
    ) : this(
        questionContainerId = questionContainerId,
        questionId = question.questionId,
        category = category,
        date = question.responseDate,
        question = question.questionText,
        placeholderText = question.questionPlaceholderText,
        userResponse = question.answerText
    )

    /**
     * Refreshes only the mutable date and userResponse, so the id, question text and placeholder
     * stay as first built.
     */
    fun updateFromQuestion(question: Question2) {
        date = question.responseDate
        userResponse = question.answerText
    }
}
