package rewards.lists

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ItemDelegate {
    fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder
    fun onViewDetached(holder: RecyclerView.ViewHolder?) {}
    fun onViewRecycled(holder: RecyclerView.ViewHolder?) {}
    fun bind(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int)
    /**
     * Binds the first ListItem found among the payloads, and falls back to the adapter's item when
     * no payload is a ListItem.
     */
    fun bindWithPayloads(holder: RecyclerView.ViewHolder?, item: ListItem, payloads: List<Any>, position: Int) {
        (payloads.firstOrNull { it is ListItem } as? ListItem)?.let { payloadItem -> bind(holder, payloadItem, position) } ?: bind(
            holder,
            item,
            position
        )
    }
}
