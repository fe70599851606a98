/*
 * Default onResponse callback for InputQuestion; it discards every answer response.
 */
package app.earn.inputgroup

import app.survey.DataQuestionResponse

internal object NoOpValueChange : (DataQuestionResponse) -> Unit {
   override fun invoke(response: DataQuestionResponse) = Unit
}
