/*
 * Shows one linked bank account. The row has the account's display name, its last four digits, the
 * bank logo and a footer with tappable links. bindViewHolder casts the holder and the item, then
 * bind fills each view from the item. The logo field holds Base64 text. It is decoded to bytes
 * before Glide loads it as a bitmap. A gray circle is shown while the load is pending. Taps on URL
 * spans in the footer are sent to openWebLink.
 */
package features.settings.delegates

import android.text.method.LinkMovementMethod
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.atm.atm.prod.R
import app.ui.util.openWebLink
import com.atm.atm.shared.util.setUrlSpanClickListener
import adapter.delegate.ViewTypeDelegate
import adapter.delegate.ListItem
import app.ui.binding.LinkedBankAccountBinding2
import com.bumptech.glide.Glide
import app.ui.list.LinkedBankAccountListItem

class LinkedBankAccountListItemDelegate :
    ViewTypeDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
        LinkedBankAccountListItemViewHolder(
            LinkedBankAccountBinding2.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
        )

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        data: ListItem,
        position: Int
    ) {
        // The casts throw ClassCastException if the adapter pairs this delegate with another
        // holder or item type.
        holder as LinkedBankAccountListItemViewHolder
        holder.bind(data as LinkedBankAccountListItem)
    }

    class LinkedBankAccountListItemViewHolder(private val binding: LinkedBankAccountBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun getBinding() = binding

        fun bind(data: LinkedBankAccountListItem) {
            binding.displayNameText.text = data.bankAccountDisplayName
            // The last four digits are shown through the linked_bank_last_four format string, for
            // example with bankAccountLastFour as its only argument.
            binding.last4Text.text = binding.root.resources.getString(R.string.linked_bank_last_four, data.bankAccountLastFour)
            // The bank logo arrives as Base64-encoded image bytes
            Glide.with(binding.bankLogo)
                .asBitmap()
                .load(Base64.decode(data.bankLogoURL, Base64.DEFAULT))
                .placeholder(R.drawable.bg_circle_gray)
                .into(binding.bankLogo)

            // LinkMovementMethod lets the TextView deliver taps on its link spans. Without it the
            // footer links would not respond. Each tapped URL is opened with the row's context.
            binding.footerText.movementMethod = LinkMovementMethod.getInstance()
            binding.footerText.setUrlSpanClickListener { url ->
                openWebLink(getBinding().root.context, url)
            }
        }
    }
}
