/*
 * Default onValidated callback for InputQuestion; it ignores every validity report.
 */
package app.earn.inputgroup

internal object NoOpValidatedChange : (String, Boolean) -> Unit {
   override fun invoke(questionId: String, isValid: Boolean) = Unit
}
