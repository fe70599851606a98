package rewards.lists

/**
 * What SwipeCallback and the offers lists need of their adapter.
 */
interface DelegateListAdapter {
    fun getItemAt(position: Int): ListItem?

    fun isItemSelectable(position: Int): Boolean

    fun submitList(newItems: List<ListItem>)
}
