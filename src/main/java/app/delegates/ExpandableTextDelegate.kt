package app.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExpandableTextItemBinding
import app.invest.list.ExpandableTextListItem
import app.util.toPixels

class ExpandableTextDelegate: ViewTypeDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return ExpandableTextListItemViewHolder(
            ExpandableTextItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        )
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as ExpandableTextListItemViewHolder).bind(item as ExpandableTextListItem)
    }

    class ExpandableTextListItemViewHolder(val binding: ExpandableTextItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * This state belongs to the holder, not to the item, and bind resets it.
         */
        private var expanded = false
        fun bind(item: ExpandableTextListItem) {
            binding.tvText.apply {
                // Each bind assigns a newly generated id, so lookups by the layout's own id no
                // longer find this view.
                id = ViewCompat.generateViewId()
                TextViewCompat.setTextAppearance(this, item.style)
                text = item.text
                isAllCaps = item.isAllCaps ?: true // upper-case unless set otherwise
                gravity = item.gravity
                compoundDrawablePadding = toPixels(4f, binding.root.resources).toInt()
                setPadding(
                    item.paddingLeft,
                    item.paddingTop,
                    item.paddingRight,
                    item.paddingBottom
                )
                setOnClickListener {
                    item.onClick?.invoke()
                }
            }

            expanded = false
            binding.tvText.maxLines = Integer.MAX_VALUE
            binding.tvText.ellipsize = null
            binding.tvToggle.text = null
            binding.tvToggle.setOnClickListener(null)

            // find out if the current length exceeds "max lines", if so, collapse
            binding.tvText.post {
                // With maxLines 3, three lines stay unbounded with no toggle set up, while four or
                // more lines collapse.
                if (binding.tvText.lineCount <= item.maxLines) {
                    // the text fits, nothing to do
                } else {
                    // collapse the text and set up the toggle button
                    bindCollapsed(item)
                }
            }
        }

        fun bindCollapsed(item: ExpandableTextListItem) {
            binding.tvText.maxLines = item.maxLines
            binding.tvText.ellipsize =  TextUtils.TruncateAt.END
            binding.tvToggle.text = item.btnShowMoreText // replace the button text
            // The button defaults to no caps, unlike the text above it, which defaults to upper
            // case.
            binding.tvToggle.isAllCaps = item.isBtnAllCaps ?: false // button text capitalization
            TextViewCompat.setTextAppearance(binding.tvToggle, item.btnStyle)
            binding.tvToggle.gravity = item.gravity
            binding.tvToggle.compoundDrawablePadding = toPixels(4f, binding.root.resources).toInt()
            // The button shares the text's left, top and right padding but has its own bottom
            // padding.
            binding.tvToggle.setPadding(
                item.paddingLeft,
                item.paddingTop,
                item.paddingRight,
                item.paddingBtnBottom
            )
            // Toggling starts from the holder's expanded flag, so the first tap on a fresh holder
            // expands.
            binding.tvToggle.setOnClickListener {
                toggle(item)
            }
        }

        /**
         * Collapses the text to the item's max lines and shows the "show more" button text.
         */
        fun collapse(item: ExpandableTextListItem) {
            expanded = false

            // replace the button text with "Show more"
            binding.tvToggle.text = item.btnShowMoreText

            // limit the text to the number of lines defined for the collapsed state
            binding.tvText.maxLines = item.maxLines
        }

        /**
         * Shows the whole text and the "show less" button text.
         */
        fun expand(item: ExpandableTextListItem) {
            expanded = true

            // swap the button text with "Show less"
            binding.tvToggle.text = item.btnShowLessText

            // show the entire text content by setting max lines to unbounded
            binding.tvText.maxLines = Integer.MAX_VALUE // show all the text
        }

        /** Expands or collapses depending on the current state */
        fun toggle(item: ExpandableTextListItem) {
            if (expanded) {
                collapse(item)
            } else {
                expand(item)
            }
        }
    }
}
