/*
 * Shows a ButtonListItem as one action button in a RecyclerView row. createViewHolder inflates the
 * button layout into a ButtonViewHolder. A full bind sets the text, the enabled state, the click
 * handling, optional margins, the tint and the container background. A payload bind uses the
 * newest ButtonListItem payload and falls back to a full bind when there is none. Both bind routes
 * cast the holder and the item unchecked, so this delegate must only receive its own holder and
 * ButtonListItem.
 */
package offers.list.delegates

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
import app.ui.binding2.ActionButtonBinding
import app.ui.util.dpToPxFloat
import offers.R
import app.listitems.ButtonListItem
import rewards.lists.ItemDelegate
import rewards.lists.ListItem

class ButtonDelegate : ItemDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding = ActionButtonBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false,
        )
        return ButtonViewHolder(binding)
    }

    override fun bindWithPayloads(
        viewHolder: RecyclerView.ViewHolder?,
        item: ListItem,
        payloads: List<Any>,
        position: Int
    ) {
        (viewHolder as ButtonViewHolder).bindPayloads(item as ButtonListItem, payloads)
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (viewHolder as ButtonViewHolder).bind(item as ButtonListItem)
    }

    class ButtonViewHolder(
        private val binding: ActionButtonBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ButtonListItem) {
            binding.bCta.text = item.buttonText
            binding.bCta.isEnabled = item.isEnabled
            // The listener captures this item, so rebinding a recycled holder replaces the
            // previous item's callback.
            binding.bCta.setOnClickListener { onButtonClick(item, it) }

            // A side left null becomes 0 dp. For example, topMargin 8 with bottomMargin null gives
            // a top of 8 dp in pixels (16 px at density 2) and a bottom of 0.
            if (item.topMargin != null || item.bottomMargin != null) {
                // The new params copy only width and height, so the current start and end margins
                // are read from the view and passed back in. Only top and bottom change.
                val params = FrameLayout.LayoutParams(binding.bCta.layoutParams)
                params.setMargins(
                    binding.bCta.marginStart,
                    dpToPxFloat(
                        item.topMargin ?: 0f,
                        binding.root.resources
                    ).toInt(),
                    binding.bCta.marginEnd,
                    dpToPxFloat(
                        item.bottomMargin ?: 0f,
                        binding.root.resources
                    ).toInt()
                )
                // Freshly built FrameLayout params carry no gravity, so it must be set again here
                // or the button loses its centring.
                params.gravity = Gravity.CENTER_HORIZONTAL
                binding.bCta.layoutParams = params
            }

            if (item.primaryColorResourceId != null) {
                val colorContext = binding.root.context
                if (colorContext != null) {
                    // ColorStateList takes the first matching spec. The negated attribute means
                    // "not enabled", so enabled draws the primary colour and disabled draws the
                    // secondary colour, or DEFAULT_DISABLED_COLOR when no secondary colour is
                    // given.
                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_enabled),
                        intArrayOf(-android.R.attr.state_enabled)
                    )
                    val colors = intArrayOf(
                        ContextCompat.getColor(colorContext, item.primaryColorResourceId!!),
                        ContextCompat.getColor(
                            colorContext,
                            item.secondaryColorResourceId ?: R.color.DEFAULT_DISABLED_COLOR
                        )
                    )
                    binding.bCta.backgroundTintList = ColorStateList(states, colors)
                }
            }

            // backgroundColor is resolved as a drawable resource id with no theme, not as a colour
            // int.
            item.backgroundColor?.let {
                binding.buttonContainer.background = ResourcesCompat.getDrawable(
                    binding.root.resources, it, null
                )
            }
        }

        /**
         * The newest ButtonListItem payload supplies the text, the click callback and the primary
         * tint. The enabled state, the margins, the secondary tint and disableOnClick still come
         * from the bound item, and the container background is left untouched.
         */
        fun bindPayloads(item: ButtonListItem, payloads: List<Any?>) {
            // Only the last payload, the newest, is inspected.
            if (payloads.lastOrNull() is ButtonListItem) {
                val updatedItem = payloads.last() as ButtonListItem
                // The text is written only when it differs from what the view already shows.
                if (binding.bCta.text != updatedItem.buttonText) {
                    binding.bCta.text = updatedItem.buttonText
                }
                binding.bCta.isEnabled = item.isEnabled
                // disableOnClick is read from the bound item, but the callback that runs is the
                // payload's.
                binding.bCta.setOnClickListener { onPayloadButtonClick(item, updatedItem, it) }

                if (item.topMargin != null || item.bottomMargin != null) {
                    val params = FrameLayout.LayoutParams(binding.bCta.layoutParams)
                    params.setMargins(
                        binding.bCta.marginStart,
                        dpToPxFloat(
                            item.topMargin ?: 0f,
                            binding.root.resources
                        ).toInt(),
                        binding.bCta.marginEnd,
                        dpToPxFloat(
                            item.bottomMargin ?: 0f,
                            binding.root.resources
                        ).toInt()
                    )
                    params.gravity = Gravity.CENTER_HORIZONTAL
                    binding.bCta.layoutParams = params
                }

                if (updatedItem.primaryColorResourceId != null) {
                    val colorContext = binding.root.context
                    if (colorContext != null) {
                        val states = arrayOf(
                            intArrayOf(android.R.attr.state_enabled),
                            intArrayOf(-android.R.attr.state_enabled)
                        )
                        val colors = intArrayOf(
                            ContextCompat.getColor(
                                colorContext,
                                updatedItem.primaryColorResourceId!!
                            ),
                            ContextCompat.getColor(
                                colorContext,
                                item.secondaryColorResourceId ?: R.color.DEFAULT_DISABLED_COLOR
                            )
                        )
                        binding.bCta.backgroundTintList = ColorStateList(states, colors)
                    }
                }
            } else {
                // Without a ButtonListItem payload, do a full bind
                bind(item)
            }
        }

        /**
         * When disableOnClick is set, the tapped button is disabled before the callback runs. It
         * stays disabled until a later bind sets isEnabled again.
         */
        private fun onButtonClick(item: ButtonListItem, view: View) {
            if (item.disableOnClick) view.isEnabled = false
            item.onClick?.invoke()
        }

        private fun onPayloadButtonClick(
            item: ButtonListItem, updatedItem: ButtonListItem, view: View
        ) {
            if (item.disableOnClick) view.isEnabled = false
            updatedItem.onClick?.invoke()
        }
    }
}
