/*
 * Describes a disclosure row identified only by its id and shown with view type 10006.
 */
package app.invest.list

import adapter.delegate.ListItem

data class DisclosureListItem(
    val id: String
) : ListItem {
    override fun getStableKey(): String = id
    override fun getViewType(): Int = 10006
    /**
     * Swipe and diff behavior come unchanged from the ListItem defaults.
     */
    override fun isSwipeable(): Boolean = super.isSwipeable()

    override fun isContentSame(newItem: Any) = super.isContentSame(newItem)
    override fun getChangePayload(newItem: Any) = super.getChangePayload(newItem)
}
