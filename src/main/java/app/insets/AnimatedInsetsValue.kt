/*
 * An immutable holder that returns its constructor values unchanged through the SideInsets
 * accessors. With all defaults it reports empty insets, not visible, no animation and a fraction
 * of 0.
 */
package app.insets

/**
 Insets of one type together with their animation state.
 */
class AnimatedInsetsValue(
    private val layoutInsets: Insets = Insets.empty,
    private val animatedInsets: Insets = Insets.empty,
    private val visible: Boolean = false,
    private val animationInProgress: Boolean = false,
    private val animationFraction: Float = 0f
) : WindowInsets.SideInsets {

    override fun layoutInsets() = layoutInsets
    override fun animatedInsets() = animatedInsets
    override fun isVisible() = visible
    override fun animationInProgress() = animationInProgress
    override fun animationFraction() = animationFraction
}
