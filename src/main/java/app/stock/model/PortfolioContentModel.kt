package app.stock.model

import adapter.delegate.ListItem
import app.invest.list.DividerStyle

/**
 * Pairs the list items with the divider style used for the toolbar.
 */
internal data class PortfolioContentModel(
    val list: List<ListItem>,
    val toolbarTheme: DividerStyle
)
