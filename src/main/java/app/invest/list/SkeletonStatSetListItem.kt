/*
 * Describes a placeholder row for a stat set, keyed by its id.
 */
package app.invest.list

import adapter.delegate.ListItem

data class SkeletonStatSetListItem(
    val id: String,
) : ListItem {
    override fun getViewType(): Int {
        return 10022
    }

    override fun getStableKey(): String {
        return id
    }
}
