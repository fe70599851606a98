/*
 * Tells DiffUtil how two ListItem lists differ. Entries are treated as the same item when both
 * view type and stable key match, their contents are compared with isContentSame, and
 * getChangePayload supplies what reaches DelegateAdapter's payload bind.
 */
package adapter.delegate

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback(private val oldList: List<ListItem>, private val newList: List<ListItem>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem: ListItem = oldList[oldItemPosition]
        val newItem: ListItem = newList[newItemPosition]
        // For example, two items with key "A" but different view types count as a removal plus an
        // insertion rather than a change.
        return oldItem.getViewType() == newItem.getViewType() && oldItem.getStableKey() == newItem.getStableKey()
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].isContentSame(newList[newItemPosition])

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = oldList[oldItemPosition].getChangePayload(newList[newItemPosition])

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size
}
