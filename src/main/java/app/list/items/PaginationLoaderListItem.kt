package app.list.items

import rewards.lists.ListItem

data class PaginationLoaderListItem(
    var id: String,
    var isLoading: Boolean
) :
    ListItem {
    override fun getKey(): String = this.id

    override fun getViewType(): Int = 20001

    /**
     * Always false, so every diff counts this row as changed and passes the new item, such as an
     * isLoading flip, as its payload.
     */
    override fun contentsMatch(newItem: Any): Boolean {
        return false
    }

    override fun isChangePayloadEnabled(): Boolean = true

    override fun getChangePayload(newItem: Any): Any = newItem
}
