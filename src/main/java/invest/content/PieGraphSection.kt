/*
 * Describes one coloured pie-graph section: a primary and an optional secondary stock count, each
 * with a percent per slice, plus optional spin start and end values.
 */
package invest.content

import androidx.annotation.ColorRes

@SuppressWarnings("MagicNumber")
data class PieGraphSection(
    @ColorRes val sectionColorResourceId: Int,
    val numStocks: Int,
    val stockPercentPerSlice: Double,
    val secondaryNumStocks: Int = 0,
    val secondaryStockPercentPerSlice: Double = 0.0,
    val useForGraphSpin: Boolean = false,
    val graphSpinStart: Float = 0f,
    val graphSpinEnd: Float = 0f
)
