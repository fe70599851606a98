/*
 * Inflates and binds a row of two buttons, each with its own label and callback, in a
 * ViewTypeDelegate-driven list. Full binds and payload binds both go through bindView after
 * casting the holder and item, so a wrong type fails with ClassCastException. The first frame,
 * flButton1, runs leftCta and the second, flButton2, runs rightCta.
 */
package app.invest.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import app.ui.binding.ItemButtonRowBinding
import portfolio.ButtonRowListItem

class ButtonRowDelegate : ViewTypeDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val binding = ItemButtonRowBinding.inflate(inflater, parent, false)
        return ButtonRowViewHolder(binding)
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int,
    ) {
        bindView((holder as ButtonRowViewHolder).binding, item as ButtonRowListItem)
    }


    override fun bindViewHolderWithPayloads(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        payloads: List<Any>,
        position: Int,
    ) {
        val viewHolder = holder as ButtonRowViewHolder
        // Binds from the last payload alone, which must be a ButtonRowListItem; an empty list
        // throws NoSuchElementException.
        val payloadItem = payloads.last()
        bindView(viewHolder.binding, payloadItem as ButtonRowListItem)
    }

    private fun bindView(binding: ItemButtonRowBinding, item: ButtonRowListItem) {
        binding.label1.text = item.leftLabel
        binding.label2.text = item.rightLabel
        // Clipping each frame to its background outline makes the content follow the background's
        // shape, such as rounded corners.
        binding.flButton1.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.flButton2.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.flButton1.clipToOutline = true
        binding.flButton2.clipToOutline = true
        // Listeners are replaced on every bind, so a click reaches the item bound last.
        binding.flButton1.setOnClickListener {
            onPrimaryClicked(item, it)
        }
        binding.flButton2.setOnClickListener {
            onSecondaryClicked(item, it)
        }
    }

    private fun onPrimaryClicked(item: ButtonRowListItem, view: View) {
        item.leftCta.invoke()
    }

    private fun onSecondaryClicked(item: ButtonRowListItem, view: View) {
        item.rightCta.invoke()
    }

    class ButtonRowViewHolder(val binding: ItemButtonRowBinding) :
        RecyclerView.ViewHolder(binding.root)
}
