/*
 * Immutable tutorial step: header and body text, optional left and right actions, a display type
 * and an optional image decoration.
 */
package app.tutorial.tooltip

import app.offers.tutorial.TutorialAction

data class TutorialStep(
    val id: String,
    val header: String,
    val body: String,
    val leftCta: TutorialAction?,
    val rightCta: TutorialAction?,
    val type: TutorialStepType,
    val imageDecorationMetaData: TutorialStepImageDecorationMetaData? = null
) {
    companion object
}
