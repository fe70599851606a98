package adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ViewTypeDelegate {
    fun onViewRecycled(viewHolder: RecyclerView.ViewHolder?) {}

    fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder

    fun onViewDetached(holder: RecyclerView.ViewHolder?) {}

    fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int)

    fun bindViewHolderWithPayloads(viewHolder: RecyclerView.ViewHolder?, item: ListItem, payloads: List<Any>, position: Int) {
        // Payloads may be merged in order, so the last ListItem among them is used. By
        // ListItem.getChangePayload's default, that is the new item. Without one, the adapter's
        // item is bound.
        val newItem = payloads.lastOrNull{ it is ListItem } as ListItem?
        if (newItem == null) {
            bindViewHolder(viewHolder, item, position)
        } else {
            bindViewHolder(viewHolder, newItem, position)
        }
    }
}
