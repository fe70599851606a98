/*
 * Renders a list row holding one call-to-action button and an optional backdrop, binding
 * ButtonListItem data into an inflated ButtonBinding. A full bind sets the text, enabled state,
 * click handling, vertical margins, an enabled/disabled tint and the backdrop. A payload bind
 * refreshes part of this from the newest ButtonListItem payload, or otherwise does a full bind.
 * Both delegate binds cast without checks, so this delegate must only get ButtonListItem rows and
 * ButtonViewHolder holders.
 */
package app.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.recyclerview.widget.RecyclerView
import databinding.ButtonBinding
import app.invest.list.ButtonListItem
import com.atm.atm.prod.R
import app.util.toPixels

class ButtonDelegate : ViewTypeDelegate{

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return ButtonViewHolder(
            ButtonBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        )
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as ButtonViewHolder).bindButton(item as ButtonListItem)
    }

    override fun bindViewHolderWithPayloads(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        payloads: List<Any>,
        position: Int
    ) {
        (holder as ButtonViewHolder).bindButtonWithPayloads(item as ButtonListItem, payloads)
    }

    class ButtonViewHolder(val binding: ButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * When the item asks for it, the tapped view is disabled before onClick runs. Further taps
         * then do nothing until a later bind sets isEnabled from an item again. A null onClick
         * still disables the view.
         */
        private fun onButtonClicked(item: ButtonListItem, view: View){
            if(item.disableOnClick)
                view.isEnabled = false
            item.onClick?.invoke()
        }

        /**
         * The disable rule comes from the bound item, but the callback comes from the payload
         * item, so a payload can change the action without changing the disable behavior.
         */
        private fun onNewButtonClicked(item: ButtonListItem, newItem: ButtonListItem, view: View){
            if(item.disableOnClick)
                view.isEnabled = false
            newItem.onClick?.invoke()
        }

        fun bindButton(item: ButtonListItem){
            binding.bCta.text = item.buttonText
            binding.bCta.isEnabled = item.isEnabled
            // The listener is replaced on every bind and captures this item, so a recycled holder
            // never fires a previous row's callback.
            binding.bCta.setOnClickListener { onButtonClicked(item, it) }

            // Margins are rewritten only when at least one vertical side is given. With both null,
            // the button keeps its current layout params, including any from an earlier bind of a
            // recycled holder.
            if (item.topMargin != null || item.bottomMargin != null) {
                val layoutParams = FrameLayout.LayoutParams(binding.bCta.layoutParams)
                // Start and end margins are carried over from the view, and a missing vertical
                // side becomes 0. For example, topMargin 12f with bottomMargin null gives
                // 12f.toPixels(...) on top and 0 below.
                layoutParams.setMargins(binding.bCta.marginStart,
                    (item.topMargin ?: 0f).toPixels(binding.root.resources).toInt(),
                    binding.bCta.marginEnd,
                    (item.bottomMargin ?: 0f).toPixels(binding.root.resources).toInt())
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                binding.bCta.layoutParams = layoutParams
            }

            // The first state matches enabled buttons and the negated attribute matches disabled
            // ones. An enabled button shows the primary color; a disabled one shows the secondary
            // color, or R.color.DEFAULT_COLOR when that id is null. No tint is set when the
            // primary id is null.
            item.primaryColorResourceId?.let { primaryColorResourceId ->
                binding.root.context?.let { context ->
                    val colorStateList = ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)),
                        intArrayOf(ContextCompat.getColor(context, primaryColorResourceId),
                            ContextCompat.getColor(context, item.secondaryColorResourceId ?: R.color.DEFAULT_COLOR))
                    )
                    binding.bCta.backgroundTintList = colorStateList
                }
            }

            // backgroundColor is loaded as a drawable resource with no theme and set on
            // bBackground, not on the button. A null value leaves the current background.
            item.backgroundColor?.let { colorResId ->
                binding.bBackground.background =
                    ResourcesCompat.getDrawable(binding.root.resources, colorResId, null)
            }

        }

        /**
         * Only a ButtonListItem as the last payload takes this partial path. Anything else, or no
         * payload, falls back to a full bind. Text and primary tint come from newItem, while
         * isEnabled, margins and secondary tint come from item. The background is left untouched.
         */
        fun bindButtonWithPayloads(item: ButtonListItem, payloads: List<Any>){
            if(payloads.lastOrNull() is ButtonListItem){
                val newItem = payloads.last() as ButtonListItem

                if(binding.bCta.text != newItem.buttonText)
                    binding.bCta.text = newItem.buttonText
                binding.bCta.isEnabled = item.isEnabled
                binding.bCta.setOnClickListener { onNewButtonClicked(item, newItem, it) }

                if (item.topMargin != null || item.bottomMargin != null) {
                    val layoutParams = FrameLayout.LayoutParams(binding.bCta.layoutParams)
                    layoutParams.setMargins(binding.bCta.marginStart,
                        (item.topMargin ?: 0f).toPixels(binding.root.resources).toInt(),
                        binding.bCta.marginEnd,
                        (item.bottomMargin ?: 0f).toPixels(binding.root.resources).toInt())
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                    binding.bCta.layoutParams = layoutParams
                }

                newItem.primaryColorResourceId?.let { primaryColorResourceId ->
                    binding.root.context?.let { context ->
                        val colorStateList = ColorStateList(
                            arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)),
                            intArrayOf(ContextCompat.getColor(context, primaryColorResourceId),
                                ContextCompat.getColor(context, item.secondaryColorResourceId ?: R.color.DEFAULT_COLOR))
                        )
                        binding.bCta.backgroundTintList = colorStateList
                    }
                }
            }
            else
                bindButton(item)
        }
    }
}
