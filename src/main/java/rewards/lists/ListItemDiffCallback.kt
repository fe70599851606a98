/*
 * Compares two ListItem lists for DiffUtil by handing each question to the items themselves.
 */
package rewards.lists

import androidx.recyclerview.widget.DiffUtil

class ListItemDiffCallback(private val oldList: List<ListItem>, private val newList: List<ListItem>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Identity needs both view type and key, so equal keys on different view types count as a
        // removal plus an insertion.
        return oldItem.viewType == newItem.viewType && oldItem.key == newItem.key
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Because ListItem's contentsMatch returns false by default, every matched item is
        // reported as changed and gets a payload.
        return oldItem.contentsMatch(newItem)
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return oldItem.changePayload(newItem)
    }
}
