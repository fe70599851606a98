/*
 * Pairs a Compose Modifier with an image resource id for decorating a tutorial step.
 */
package app.tutorial.tooltip

data class TutorialStepImageDecorationMetaData(
    val modifier: androidx.compose.ui.Modifier,
    val imageResId: Int
)
