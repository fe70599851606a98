package app.invest.list

import adapter.delegate.ListItem

data class DisclosureListItem(
    val id: String
) : ListItem {
    /**
     * The id must be unique among list items so the diff can track this row.
     */
    override val stableKey: String
        get() = id
    override val viewType: Int
        get() = 10006
    /**
     * Swiping, content comparison and payload all use the ListItem defaults.
     */
    override val isSwipeable: Boolean
        get() = super.isSwipeable

    override fun isContentSame(newItem: Any) = super.isContentSame(newItem)
    override fun getChangePayload(newItem: Any) = super.getChangePayload(newItem)
}
