/*
 * Pairs a question's id with the answer value given for it.
 */
package app.survey

data class DataQuestionResponse(val questionId: String, val value: String)
