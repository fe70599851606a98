/*
 * Immutable value pairing a DividerStyle theme with a list of items.
 */
package app.stock.model

import adapter.delegate.ListItem
import app.invest.list.DividerStyle

data class StockDetailContentModel(
    val theme: DividerStyle,
    val list: List<ListItem>
)
