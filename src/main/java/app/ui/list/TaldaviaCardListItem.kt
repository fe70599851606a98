package app.ui.list

import adapter.delegate.ListItem

/**
 * Item for a taldavia card
 *
 * @property id Unique identifier for this item
 * @property onClick Callback triggered when item is clicked
 */
data class TaldaviaCardListItem(
    val id: String,
    val rewardAmount: Double,
    val onClick: () -> Unit
) : ListItem {

    override fun isSwipeable() = false

    /**
     * Any other item type is never the same content; onClick is compared by lambda identity, so a
     * new callback counts as changed.
     */
    override fun isContentSame(newItem: Any): Boolean {
        if (newItem !is TaldaviaCardListItem) return false
        return id == newItem.id &&
                rewardAmount == newItem.rewardAmount &&
                onClick == newItem.onClick
    }

    override fun getStableKey() = id

    override fun getViewType() = 49
}
