/*
 * Describes a placeholder row for a stock entry, keyed by its id.
 */
package app.invest.list

import adapter.delegate.ListItem

data class SkeletonStockListItem(
        val id: String,
) : ListItem {
    override fun getViewType(): Int {
        return 10017
    }

    override fun getStableKey(): String {
        return id
    }
}
