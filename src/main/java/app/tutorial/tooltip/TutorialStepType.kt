/*
 * Closed set of two step kinds; toString gives display names, with "Bottom Info" spelled with a
 * space.
 */
package app.tutorial.tooltip

sealed class TutorialStepType {
    object Tooltip : TutorialStepType()
    object BottomInfo : TutorialStepType()

    override fun toString(): String = when (this) {
        is Tooltip -> "Tooltip"
        is BottomInfo -> "Bottom Info"
    }
}
