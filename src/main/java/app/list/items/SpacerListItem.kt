/*
 * Describes an empty spacer row sized by widthDP and heightDP, keyed by its id, with SPACER as its
 * view type.
 */
package app.list.items

import rewards.lists.ListItem
import rewards.lists.SPACER

data class SpacerListItem(
    var id: String,
    var widthDP: Int,
    var heightDP: Int
) : ListItem {
    override val key: String get() = this.id

    override val viewType: Int get() = SPACER

    override fun contentsMatch(newItem: Any): Boolean {
        // Uses data class equality, so it matches only another SpacerListItem whose id, widthDP
        // and heightDP are all equal.
        return newItem == this
    }

    fun isChangePayloadEnabled(): Boolean = true

    override fun changePayload(newItem: Any): Any = newItem
}
