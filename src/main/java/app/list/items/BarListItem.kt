/*
 * Describes a solid bar row by its id, color, height, margins and gravity, and supplies the key,
 * view type and comparison hooks that ListItem requires.
 */
package app.list.items

import android.view.Gravity
import rewards.lists.ListItem
import rewards.lists.BAR

data class BarListItem(
    val id: String,
    val color: Int,
    val height: Int,
    val marginLeft: Float = 0f,
    val marginTop: Float = 0f,
    val marginRight: Float = 0f,
    val marginBottom: Float = 0f,
    val gravity: Int = Gravity.START
) : ListItem {
    override val key: String get() = this.id

    override val viewType: Int get() = BAR

    /**
     * Another BarListItem matches only when both id and color are equal, so height, margins and
     * gravity are not compared; any other type never matches.
     */
    override fun contentsMatch(newItem: Any): Boolean {
        return when (newItem) {
            is BarListItem -> this.id == newItem.id
                    && this.color == newItem.color
            else -> false
        }
    }

    fun isChangePayloadEnabled(): Boolean = true

    override fun changePayload(newItem: Any): Any = newItem
}
