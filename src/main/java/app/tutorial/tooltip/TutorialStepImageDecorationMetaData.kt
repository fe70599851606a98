package app.tutorial.tooltip

/**
 * Data class, so equality compares both the modifier and imageResId.
 */
data class TutorialStepImageDecorationMetaData(
    val modifier: g1.h_2,
    val imageResId: Int
)
