/*
 * Describes one stock or holding row: display name, optional ticker, icon or logo URL with border,
 * colored value text, optional count, arrows, text styles, background colors and an optional click
 * callback. Only id, name, label2Color and value have no default. The secondary constructor takes
 * the same data under other parameter names and forwards it by position to the primary one. It
 * passes null for backgroundGradientColor and routes backgroundColorRes to backgroundSolidColor,
 * actionIcon to corePortfolioETFShowingArrowResourceId, actionIconHeight to iconSize and
 * backgroundIconUrl to logoUrl.
 */
package app.invest.list

import adapter.delegate.ListItem
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

data class StockListItem(
    val id: String,
    val name: String,
    val tickerName: String? = null,
    @DrawableRes val iconResourceId: Int? = null,
    @ColorInt val label2Color: Int,
    val value: String,
    val stockCount: Int? = null,
    @StyleRes val stockCountTextStyle: Int? = null,
    val onStockClick: (() -> Unit)? = null,
    @StyleRes val textStyle: Int? = null,
    @StyleRes val stockValueTextStyle: Int? = null,
    @DrawableRes val stockUpDownArrowResourceId: Int? = null,
    @DrawableRes val corePortfolioETFShowingArrowResourceId: Int? = null,
    val iconSize: Float? = null,
    @ColorInt val backgroundGradientColor: Int? = null,
    @ColorInt val backgroundSolidColor: Int? = null,
    val logoUrl: String? = null,
    @DrawableRes val logoBorderResourceId: Int? = null,
) : ListItem {
    /** The holding rows as the portfolio names their fields. */
    constructor(
        itemId: String,
        titleLabel: String,
        symbolLabel: String? = null,
        @DrawableRes backgroundIcon: Int? = null,
        @ColorInt iconEndTintInt: Int,
        performanceLabel: String,
        amountLabel: Int? = null,
        @StyleRes amountLabelStyleRes: Int? = null,
        onItemClickListener: (() -> Unit)? = null,
        @StyleRes titleLabelStyleRes: Int? = null,
        @StyleRes performanceLabelStyleRes: Int? = null,
        @DrawableRes trendIcon: Int? = null,
        @DrawableRes actionIcon: Int? = null,
        actionIconHeight: Float? = null,
        backgroundColorRes: Int? = null,
        backgroundIconUrl: String? = null,
        @DrawableRes fallbackIcon: Int? = null,
    ) : this(itemId, titleLabel, symbolLabel, backgroundIcon, iconEndTintInt, performanceLabel, amountLabel, amountLabelStyleRes,
        onItemClickListener, titleLabelStyleRes, performanceLabelStyleRes, trendIcon, actionIcon, actionIconHeight, null,
        backgroundColorRes, backgroundIconUrl, fallbackIcon)

    override fun getViewType(): Int = 10010
    /**
     * The row is keyed by its id alone.
     */
    override fun getStableKey(): String = id
}
