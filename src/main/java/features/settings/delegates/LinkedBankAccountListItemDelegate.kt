package features.settings.delegates

import android.text.method.LinkMovementMethod
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.atm.atm.prod.R
import com.atm.atm.shared.util.openLinkInBrowser
import com.atm.atm.shared.util.setUrlSpanClickListener
import adapter.delegate.ViewTypeDelegate
import adapter.delegate.ListItem
import databinding.ListItemLinkedBankAccountBinding
import imageloading.GlideApp
import app.ui.list.LinkedBankAccountListItem

/**
 * Binds a linked bank account row: name, last four digits, logo and a footer with tappable links.
 */
class LinkedBankAccountListItemDelegate :
    ViewTypeDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
        LinkedBankAccountListItemViewHolder(
            ListItemLinkedBankAccountBinding.inflate(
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
        holder as LinkedBankAccountListItemViewHolder
        holder.bind(data as LinkedBankAccountListItem)
    }

    class LinkedBankAccountListItemViewHolder(private val binding: ListItemLinkedBankAccountBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun getBinding() = binding

        fun bind(data: LinkedBankAccountListItem) {
            binding.tvBankName.text = data.getBankAccountDisplayName()
            // The last four digits are formatted into the linked_bank_last_four string. The logo
            // below is Base64-decoded before loading, so a malformed value throws
            // IllegalArgumentException during bind.
            binding.tvLastFour.text = binding.root.resources.getString(R.string.linked_bank_last_four, data.getBankAccountLastFour())
            // The bank logo arrives as Base64-encoded image bytes
            GlideApp.with(binding.ivBankLogo)
                .j()
                .load(Base64.decode(data.getBankLogoUrl(), Base64.DEFAULT))
                .g(R.drawable.bg_circle_gray)
                .into(binding.ivBankLogo)

            // LinkMovementMethod makes the footer's URL spans respond to taps. Without it the
            // links stay inert text.
            binding.tvFooter.movementMethod = LinkMovementMethod.getInstance()
            // Each tapped footer URL is opened through openLinkInBrowser with the row's context.
            binding.tvFooter.setUrlSpanClickListener { url ->
                openLinkInBrowser(getBinding().root.context, url)
            }
        }
    }
}
