package app.insets

/**
 Insets with fixed values.
 */
class FixedInsets(
    override val left: Int = 0,
    override val top: Int = 0,
    override val right: Int = 0,
    override val bottom: Int = 0
) : Insets
