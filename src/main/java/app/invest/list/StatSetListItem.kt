/*
 * Describes a row that shows a list of Stat entries, keyed by its id.
 */
package app.invest.list

import adapter.delegate.ListItem

data class StatSetListItem(
    val id: String,
    val stats: List<Stat>,
) : ListItem {
    override fun getViewType(): Int {
        return 10009
    }

    override fun getStableKey(): String {
        return id
    }
}
