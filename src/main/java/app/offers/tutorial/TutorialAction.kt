/*
 * Defines the three tutorial buttons, each a singleton object with a fixed label.
 */
package app.offers.tutorial

sealed class TutorialAction(
    val label: String,
) {
    object DoneAction : TutorialAction(label = "Done")

    object NextAction : TutorialAction(label = "Next")

    object SkipTutorialAction : TutorialAction(label = "Skip Tutorial")
}
