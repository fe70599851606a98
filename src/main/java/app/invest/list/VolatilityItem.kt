package app.invest.list

import adapter.delegate.ListItem

/**
 * The volatility chart row (VolatilityDelegate): its width and height give the chart's aspect ratio.
 */
data class VolatilityItem(
    val id: String,
    val width: Int,
    val height: Int
) : ListItem {
    override fun getStableKey(): String = id
    override fun getViewType(): Int = 10012
}
