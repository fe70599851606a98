/*
 * Holds a tutorial spotlight's corners in pixels, plus optional per-axis grow or shrink settings,
 * and turns them into a Compose Rect for drawing.
 */
package app.tutorial.tooltip

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

/**
 * In toRect, isExpand true moves the start edge back and the end edge forward by amountInPx, and
 * isExpand false does the reverse. Null metadata leaves that axis unchanged. For example, x1 10,
 * x2 50 and amount 5 give 5..55 when expanded or 15..45 when shrunk.
 */
data class SpotlightPosition(
    val x1: Float,
    val y1: Float,
    val x2: Float,
    val y2: Float,
    val topStartCorner: IntOffset,
    val xManipulationMetaData: SpotlightManipulationMetaData? = null,
    val yManipulationMetaData: SpotlightManipulationMetaData? = null,
    val roundedCornerDp: Dp? = null,
) {
    /**
     * Returns the spotlight as a Rect with x and y manipulations applied.
     */
    fun toRect() = Rect(
        Offset(
            x1 + (xManipulationMetaData.takeIf { it?.isExpand == true }?.amountInPx?.times(-1) ?: xManipulationMetaData?.amountInPx ?: 0),
            y1 + (yManipulationMetaData.takeIf { it?.isExpand == true }?.amountInPx?.times(-1) ?: yManipulationMetaData?.amountInPx ?: 0)
        ),
        Offset(
            x2 + (xManipulationMetaData.takeIf { it?.isExpand == false }?.amountInPx?.times(-1) ?: xManipulationMetaData?.amountInPx ?: 0),
            y2 + (yManipulationMetaData.takeIf { it?.isExpand == false }?.amountInPx?.times(-1) ?: yManipulationMetaData?.amountInPx ?: 0)
        )
    )

    /**
     * Center and height read the raw corners and ignore the manipulations.
     */
    fun getCenter() = Offset(getCenterX(), getCenterY())

    fun getCenterX() = (x1 + x2) / 2F

    fun getCenterY() = (y1 + y2) / 2F

    fun getHeight(): Float = y2 - y1
}
