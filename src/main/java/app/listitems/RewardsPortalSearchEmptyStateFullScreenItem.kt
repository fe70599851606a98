/*
 * Describes a selectable full-screen row for an empty search result. Its only data is id, so key
 * and contentsMatch both come down to id, and two rows with the same id always match.
 */
package app.listitems

import rewards.lists.ListItem
import rewards.lists.SEARCH_EMPTY_STATE

data class RewardsPortalSearchEmptyStateFullScreenItem constructor(
    val id: String,
) : ListItem {

    override fun isSelectable(): Boolean {
        return true
    }

    override val key: String
        get() = id

    override fun contentsMatch(newItem: Any): Boolean {
        if (newItem !is RewardsPortalSearchEmptyStateFullScreenItem) {
            return false
        }
        return id == newItem.id
    }

    override fun changePayload(newItem: Any): Any {
        return newItem
    }

    override val viewType: Int
        get() = SEARCH_EMPTY_STATE

}
