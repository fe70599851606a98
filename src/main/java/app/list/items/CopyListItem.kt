/*
 * Describes a text row whose copy comes from a literal string or a resource id, with an optional
 * background, a style, margins and gravity; the key is the id and the view type is COPY.
 */
package app.list.items

import android.view.Gravity
import rewards.lists.ListItem
import rewards.lists.COPY

data class CopyListItem(
    var id: String,
    var copy: String?,
    var copyResId : Int?,
    var backgroundResourceId: Int?,
    var style: Int,
    var marginLeft: Float,
    var marginTop: Float,
    var marginRight: Float,
    var marginBottom: Float,
    var gravity: Int = Gravity.START,
    var textGravity: Int
) : ListItem {
    override val key: String get() = this.id

    override val viewType: Int get() = COPY

    /**
     * Matches another CopyListItem only when id, copy and backgroundResourceId are equal;
     * copyResId, style, margins and both gravities are left out, so items differing only there
     * still match.
     */
    override fun contentsMatch(newItem: Any): Boolean {
        return when (newItem) {
            is CopyListItem -> id == newItem.id
                    && copy == newItem.copy
                    && backgroundResourceId == newItem.backgroundResourceId
            else -> false
        }
    }

    fun isChangePayloadEnabled(): Boolean = true

    /**
     * The new item itself is returned as the payload.
     */
    override fun changePayload(newItem: Any): Any = newItem
}
