/*
 * Represents a loader row that carries an id and an isLoading flag, with LOADER as its view type.
 */
package app.list.items

import rewards.lists.ListItem
import rewards.lists.LOADER

data class PaginationLoaderListItem(
    var id: String,
    var isLoading: Boolean
) :
    ListItem {
    override val key: String get() = this.id

    override val viewType: Int get() = LOADER

    /**
     * Contents never count as matching, not even against an equal copy.
     */
    override fun contentsMatch(newItem: Any): Boolean {
        return false
    }

    fun isChangePayloadEnabled(): Boolean = true

    override fun changePayload(newItem: Any): Any = newItem
}
