/*
 * Immutable value pairing a list of items with a toolbar DividerStyle.
 */
package app.stock.model

import adapter.delegate.ListItem
import app.invest.list.DividerStyle

data class PortfolioContentModel(
    val items: List<ListItem>,
    val toolbarTheme: DividerStyle
)
