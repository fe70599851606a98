package app.tutorial.tooltip

import k1.i_2

/**
 * Without manipulation data, each offset is 0 and the rect matches the raw corners.
 */
data class SpotlightPosition(
    val x1: Float,
    val y1: Float,
    val x2: Float,
    val y2: Float,
    val topStartCorner: u2.l_2,
    val xManipulationMetaData: SpotlightManipulationMetaData? = null,
    val yManipulationMetaData: SpotlightManipulationMetaData? = null,
    val roundedCornerDp: u2.h_2? = null,
) {
    /**
     * Returns the spotlight as a Rect with x and y manipulations applied.
     */
    fun toRect() = i_2.a(
        k1.g_2.a(
            x1 + (xManipulationMetaData.takeIf { it?.expand == true }?.amountInPx?.times(-1) ?: xManipulationMetaData?.amountInPx ?: 0),
            y1 + (yManipulationMetaData.takeIf { it?.expand == true }?.amountInPx?.times(-1) ?: yManipulationMetaData?.amountInPx ?: 0)
        ),
        k1.g_2.a(
            x2 + (xManipulationMetaData.takeIf { it?.expand == false }?.amountInPx?.times(-1) ?: xManipulationMetaData?.amountInPx ?: 0),
            y2 + (yManipulationMetaData.takeIf { it?.expand == false }?.amountInPx?.times(-1) ?: yManipulationMetaData?.amountInPx ?: 0)
        )
    )

    fun getCenter() = k1.g_2.a(getCenterX(), getCenterY())

    fun getCenterX() = (x1 + x2) / 2F

    fun getCenterY() = (y1 + y2) / 2F

    /**
     * Uses the raw corners with no manipulation applied. The result is negative if y2 < y1.
     */
    fun getHeight(): Float = y2 - y1
}
