package rewards.lists

/**
 * Only holders implementing this can be swiped. On swipe, bind receives the swiped item or null.
 */
interface SwipeableViewHolder {
    fun bind(item: ListItem?)
}
