/*
 * Lays out a HorizontalTwoTextListItem as two texts in a row, separated by a spacer. A full bind
 * sets both texts, the container padding, the width or weight of the left text, the spacer width
 * and optional text styles. The payload route casts the newest payload and runs the same full bind
 * with it, so every field is redrawn from that payload.
 */
package offers.list.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SpacedTextBinding
import app.ui.util.dpToPx
import app.ui.util.setTextStyle
import app.listitems.HorizontalTwoTextListItem
import rewards.lists.ItemDelegate
import rewards.lists.ListItem

class HorizontalTwoTextListItemDelegate : ItemDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding = SpacedTextBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false,
        )
        return HorizontalTwoTextListItemViewHolder(binding)
    }

    /**
     * Whatever payloads.last() returns is cast to HorizontalTwoTextListItem. Any other
     * result throws ClassCastException.
     */
    override fun bindWithPayloads(
        viewHolder: RecyclerView.ViewHolder?,
        item: ListItem,
        payloads: List<Any>,
        position: Int,
    ) {
        (viewHolder as HorizontalTwoTextListItemViewHolder).bindPayloads(
            item as HorizontalTwoTextListItem,
            payloads.last() as HorizontalTwoTextListItem
        )
    }

    /**
     * The holder and the item are cast unchecked, so only this delegate's holder and item type may
     * be passed.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (viewHolder as HorizontalTwoTextListItemViewHolder).bind(item as HorizontalTwoTextListItem)
    }

    class HorizontalTwoTextListItemViewHolder(
        private val binding: SpacedTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HorizontalTwoTextListItem) {
            binding.tvLeftText.text = item.leftCopy
            binding.tvRightText.text = item.rightCopy

            // All four paddings are converted from dp to pixels against the row's resources on
            // every bind.
            binding.container.apply {
                val paddingStart = item.paddingStart.dpToPx(binding.root.resources)
                val paddingTop = item.paddingTop.dpToPx(binding.root.resources)
                val paddingEnd = item.paddingEnd.dpToPx(binding.root.resources)
                val paddingBottom = item.paddingBottom.dpToPx(binding.root.resources)
                setPadding(
                    paddingStart,
                    paddingTop,
                    paddingEnd,
                    paddingBottom
                )
            }

            // With a weight, the width is 0 and the LinearLayout shares its spare space by weight.
            // For example, a weight of 1 with no weight on the right text gives the left text all
            // the free space, which pushes the right text to the end. Without a weight, the left
            // text wraps its content.
            if (item.leftWeight != null) {
                binding.tvLeftText.layoutParams =
                    LinearLayout.LayoutParams(
                        0f.dpToPx(binding.root.resources),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        weight = item.leftWeight
                    }
            } else {
                binding.tvLeftText.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            }

            // The spacer is resized only when spacerWidth is set, with its dp value converted to
            // pixels and its height fixed at 0.
            if (item.spacerWidth != null) {
                (item.spacerWidth.toFloat()).dpToPx(binding.root.resources).also { paddingStart ->
                    binding.spacer.layoutParams =
                        LinearLayout.LayoutParams(paddingStart, 0f.dpToPx(binding.root.resources))
                }
            }

            // Each style is applied only when it is given, so a null style leaves the text view's
            // current appearance in place.
            if (item.leftCopyStyle != null) {
                binding.tvLeftText.setTextStyle(item.leftCopyStyle)
            }
            if (item.rightCopyStyle != null) {
                binding.tvRightText.setTextStyle(item.rightCopyStyle)
            }
        }

        /**
         * The payload item drives the whole bind in place of the bound item.
         */
        fun bindPayloads(item: HorizontalTwoTextListItem, payload: HorizontalTwoTextListItem) {
            bind(payload)
        }
    }
}
