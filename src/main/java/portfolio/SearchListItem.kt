/*
 * List row holding the search field's listener, keyed by id with a fixed view type.
 */
package portfolio

import adapter.delegate.ListItem
import search.SearchListener

data class SearchListItem(
    val id: String,
    val listener: SearchListener,
) : ListItem {
    override fun getStableKey(): String = id

    override fun getViewType(): Int = 35
}
