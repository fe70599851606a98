/*
 * Binds a row that shows a response text with a remove control, and tells the item when its row is
 * bound and detached. bind sets the text and the remove click, runs the item's onBindCallback,
 * then stores its onDetatch. onViewDetached later runs that stored callback through
 * invokeCallback.
 */
package app.invest.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import app.ui.binding.SignificantRoleResponseBinding
import portfolio.SignificantRoleEntryResponseListItem

class SignificantRoleEntryDelegate : ViewTypeDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val binding = SignificantRoleResponseBinding.inflate(inflater, parent, false)
        return SignificantRoleEntryViewHolder(binding)
    }

    /**
     * The cast throws ClassCastException for another holder type; a holder that was never bound
     * runs the empty default callback.
     */
    override fun onViewDetached(holder: RecyclerView.ViewHolder?) {
        super.onViewDetached(holder)
        (holder as SignificantRoleEntryViewHolder).invokeCallback()
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int,
    ) {
        (holder as SignificantRoleEntryViewHolder).bind(item as SignificantRoleEntryResponseListItem)
    }

    class SignificantRoleEntryViewHolder(private val binding: SignificantRoleResponseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Callback of the last bound item, run by invokeCallback(); does nothing until an item is bound.
        private var pendingCallback: () -> Unit = {}


        fun bind(item: SignificantRoleEntryResponseListItem) {
            binding.responseText.text = item.response
            binding.removeLayout.setOnClickListener {
                onItemClicked(item, it)
            }
            item.onBindCallback.invoke()
            // Stored after the bind callback, so rebinding to a new item replaces the previous
            // item's detach callback without running it.
            pendingCallback = item.onDetatch
        }

        private fun onItemClicked(item: SignificantRoleEntryResponseListItem, view: View) {
            item.onRemoveCTA.invoke()
        }

        fun invokeCallback() {
            pendingCallback.invoke()
        }
    }
}
