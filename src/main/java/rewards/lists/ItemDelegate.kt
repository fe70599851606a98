package rewards.lists

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ItemDelegate {
    fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder
    fun onViewDetached(holder: RecyclerView.ViewHolder?) {}
    fun onViewRecycled(holder: RecyclerView.ViewHolder?) {}
    fun bind(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int)
    /**
     * Binds the last ListItem among the payloads, the newest when updates were merged, and falls
     * back to the adapter's item when no payload is a ListItem.
     */
    fun bindWithPayloads(holder: RecyclerView.ViewHolder?, item: ListItem, payloads: List<Any>, position: Int) {
        (payloads.lastOrNull { it is ListItem } as? ListItem)?.let { payloadItem -> bind(holder, payloadItem, position) } ?: bind(
            holder,
            item,
            position
        )
    }
}
