package app.list.items

import rewards.lists.ListItem
import rewards.lists.SEARCH_NO_RESULTS

/**
 * Represents the empty state of search results.
 * */
data class SearchNoResultsListItem(
    val id: String,
    val style: Int,
    val text: String?
) : ListItem {
    override val key: String get() = this.id

    /**
     * Each item class here returns its own view type, which picks how the row is shown.
     */
    override val viewType: Int get() = SEARCH_NO_RESULTS
}
