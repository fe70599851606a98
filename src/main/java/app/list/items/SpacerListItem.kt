package app.list.items

import rewards.lists.ListItem

data class SpacerListItem(
    var id: String,
    var widthDP: Int,
    var heightDP: Int
) : ListItem {
    override fun getKey(): String = this.id

    override fun getViewType(): Int = 20005

    /**
     * Uses data-class equality, so id, widthDP and heightDP must all match; any other item type
     * never matches.
     */
    override fun contentsMatch(newItem: Any): Boolean {
        return newItem == this
    }

    override fun isChangePayloadEnabled(): Boolean = true

    override fun getChangePayload(newItem: Any): Any = newItem
}
