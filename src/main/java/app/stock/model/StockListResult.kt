package app.stock.model

import adapter.delegate.ListItem

/**
 * The explore screen's list as the view model built it; the fragment shows its items.
 */
data class StockListResult(
    val items: List<ListItem>
)
