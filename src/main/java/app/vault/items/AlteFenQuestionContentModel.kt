package app.vault.items

import survey.QuestionWithResponse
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
        question: QuestionWithResponse,
        category: String?
    ) : this(
        questionContainerId = questionContainerId,
        questionId = question.questionId,
        category = category,
        date = question.responseDate,
        question = question.text,
        placeholderText = question.placeholderText,
        userResponse = question.answerText
    )

    /**
     * Only date and userResponse are refreshed; the text, placeholder and ids keep their first
     * values.
     */
    fun updateFromQuestion(question: QuestionWithResponse) {
        date = question.responseDate
        userResponse = question.answerText
    }
}
