/*
 * Carries the text and click handlers one tutorial tooltip shows. The handlers are lambdas, so
 * equality compares them by identity.
 */
package app.tutorial.tooltip

data class TooltipContentModel(
    val stepId: String,
    val headerCopy: String,
    val bodyCopy: String,
    val leftCtaCopy: String?,
    val rightCtaCopy: String?,
    val leftCtaOnClick: (() -> Unit)?,
    val rightCtaOnClick: (() -> Unit)?,
    val imageDecorationMetaData: TutorialStepImageDecorationMetaData?,
) {
    companion object
}
