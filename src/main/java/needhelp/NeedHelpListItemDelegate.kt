/*
 * Adapter delegate for help rows: createViewHolder inflates a row from NeedHelpItemBinding, and
 * bindViewHolder passes a NeedHelpListItem to the holder, which fills in the title text and style,
 * the icon and the tap handler.
 */
package needhelp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import adapter.delegate.ListItem as DelegateAdapterItem
import adapter.delegate.ViewTypeDelegate
import needHelp.NeedHelpListItem
import app.ui.binding.NeedHelpItemBinding

class NeedHelpListItemDelegate : ViewTypeDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        // Inflated with attachToParent false because RecyclerView attaches the row itself.
        return NeedHelpListItemViewHolder(
            NeedHelpItemBinding.inflate(
                LayoutInflater.from(
                    parent?.context
                ),
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: DelegateAdapterItem, position: Int) {
        // Both casts expect only NeedHelpListItem entries and holders made by this delegate;
        // anything else throws ClassCastException.
        val needHelpListItem = item as NeedHelpListItem
        (holder as NeedHelpListItemViewHolder).bind(needHelpListItem)
    }

    class NeedHelpListItemViewHolder(private val binding: NeedHelpItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NeedHelpListItem) {

            binding.copyText.text = item.title
            TextViewCompat.setTextAppearance(binding.copyText, item.textStyle)
            binding.helpIcon.setImageResource(item.imageResourceId)
            // The listener is replaced on each bind, so a recycled row never fires the previous
            // item's action.
            binding.layout.setOnClickListener { view -> invokeClickAction(item, view) }
        }

        private fun invokeClickAction(item: NeedHelpListItem, view: View) {
            // A null onClick makes the tap do nothing.
            item.onClick?.invoke()
        }
    }
}
