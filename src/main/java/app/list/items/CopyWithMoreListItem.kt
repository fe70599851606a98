/*
 * Describes a text row built from a string resource with an onClick callback, an optional
 * background, a style, margins and gravity; the key is the id and the view type is COPY_WITH_MORE.
 */
package app.list.items

import rewards.lists.ListItem
import rewards.lists.COPY_WITH_MORE

data class CopyWithMoreListItem(
    var id: String,
    var copyResourceId: Int,
    var backgroundResourceId: Int?,
    var style: Int,
    var marginLeft: Float,
    var marginTop: Float,
    var marginRight: Float,
    var marginBottom: Float,
    var gravity: Int?,
    var onClick: () -> Unit
) : ListItem {
    override val key: String get() = this.id

    override val viewType: Int get() = COPY_WITH_MORE

    /**
     * Compares only id, copyResourceId and backgroundResourceId, so a different onClick, style,
     * margins or gravity still counts as matching; any other type never matches.
     */
    override fun contentsMatch(newItem: Any): Boolean {
        return when (newItem) {
            is CopyWithMoreListItem -> id == newItem.id
                    && copyResourceId == newItem.copyResourceId
                    && backgroundResourceId == newItem.backgroundResourceId
            else -> false
        }
    }

    fun isChangePayloadEnabled(): Boolean = true

    override fun changePayload(newItem: Any): Any = newItem
}
