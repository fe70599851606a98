/*
 * Inflates and binds a gradient-styled button row in a list driven by ViewTypeDelegate.
 * createViewHolder inflates the binding without attaching it to the parent. Both bind paths cast
 * the holder and item, then share bindView, which sets the label, background and click handler. A
 * holder or item of another type throws ClassCastException at the cast.
 */
package app.invest.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import app.ui.binding.GradientButtonBinding
import binders.EditTextBinder
import portfolio.ButtonGradientListItem

class ButtonGradientDelegate : ViewTypeDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val binding = GradientButtonBinding.inflate(inflater, parent, false)
        return ButtonGradientViewHolder(binding)
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int,
    ) {
        bindView((holder as ButtonGradientViewHolder).binding, item as ButtonGradientListItem)
    }


    override fun bindViewHolderWithPayloads(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        payloads: List<Any>,
        position: Int,
    ) {
        val viewHolder = holder as ButtonGradientViewHolder
        // Only the newest payload is used, and it must itself be a ButtonGradientListItem; an
        // empty payload list throws NoSuchElementException.
        val payloadItem = payloads.last()
        bindView(viewHolder.binding, payloadItem as ButtonGradientListItem)
    }

    private fun bindView(binding: GradientButtonBinding, item: ButtonGradientListItem) {
        // A null label or gradient skips its setter, so a recycled view keeps whatever the
        // previous item set.
        item.label?.let { labelId ->
            EditTextBinder.setTextRes(binding.textView, item.label)
        }
        item.gradient?.let { bgId ->
            binding.buttonFrame.setBackgroundResource(item.gradient)
        }
        binding.buttonFrame.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.buttonFrame.clipToOutline = true
        binding.buttonFrame.setOnClickListener {
            onButtonClicked(item, it)
        }
    }

    private fun onButtonClicked(item: ButtonGradientListItem, view: View) {
        item.onClick.invoke()
    }

    class ButtonGradientViewHolder(val binding: GradientButtonBinding) :
        RecyclerView.ViewHolder(binding.root)
}
