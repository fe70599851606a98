/*
 * Implemented by view holders that SwipeFadeCallback lets swipe and rebinds after a swipe.
 */
package adapter.delegate

interface ItemBinder {
    fun bind(item: ListItem?)
}
