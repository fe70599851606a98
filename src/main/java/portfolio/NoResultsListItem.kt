/*
 * List row marking an empty result, keyed by its id with a fixed view type.
 */
package portfolio

import adapter.delegate.ListItem

data class NoResultsListItem(
    val id: String
) : ListItem {
    override fun getStableKey(): String {
        return id
    }

    override fun getViewType(): Int {
        return 36
    }
}
