/*
 * Binds one transaction history row in a RecyclerView. The delegate inflates the item layout into
 * a holder, casts list items to TransactionHistoryListItem and passes them to the holder. A full
 * bind loads the icon with Glide, fills the text fields, sets the details click listener and picks
 * one of three status layouts. A payload bind just reruns the full bind with the newest payload
 * item.
 */
package wallet.history.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import androidx.recyclerview.widget.RecyclerView
import app.common.PhoneNumberFormatter
import app.glide.ViewRequestManagers
import app.graphql.input.TransactionStatusEnum
import app.ui.binding.TransactionHistoryItemBinding
import util.IconMapper
import models.TransactionHistoryListItem
import com.atm.atm.prod.R
import app.util.setVisibleOrGone
import com.bumptech.glide.load.resource.bitmap.CenterInside

class TransactionHistoryListItemDelegate : ViewTypeDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = TransactionHistoryItemBinding.inflate(inflater, parent, false)
        return TransactionHistoryListItemViewHolder(binding)
    }

    /**
     * A holder or item of any other type makes these casts throw ClassCastException.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as TransactionHistoryListItemViewHolder).bind(item as TransactionHistoryListItem)
    }

    override fun bindViewHolderWithPayloads(holder: RecyclerView.ViewHolder?, item: ListItem, payloads: List<Any>, position: Int) {
        val viewHolder = holder as TransactionHistoryListItemViewHolder
        val listItem = item as TransactionHistoryListItem
        // Throws on an empty payload list, so this must only be called with at least one payload,
        // and the last must be a TransactionHistoryListItem.
        val payloadItem = payloads.last() as TransactionHistoryListItem

        viewHolder.bindPayload(listItem, payloadItem)
    }

    class TransactionHistoryListItemViewHolder(
        private val binding: TransactionHistoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once from the inflated layout, before any bind overwrites it, so that a recycled
         * holder can restore the original text in the normal-status branch.
         */
        private val defaultAmountMainText: CharSequence = binding.tvAmountMaintext.text

        fun bind(item: TransactionHistoryListItem) {
            val transactionHistoryModel = item.transaction

            // Falls back to the default logo drawable when the transaction has no icon
            val iconRes = transactionHistoryModel.iconName?.let { resSourceId -> IconMapper.toIconRes(resSourceId) } ?: 2131231592
            // Glide shows the placeholder while it loads, then fits the icon inside the view
            // without cropping.
            ViewRequestManagers.getRequestManager(binding.icon)
                .load(iconRes)
                .transform(CenterInside())
                .placeholder(R.drawable.ic_white_circle_gray_edge)
                .into(binding.icon)

            // A null display name falls back to the fixed text shown here.
            binding.mainDescription.text = item.transaction.displayName ?: "Acme.example"

            binding.subDescription.text = item.transaction.description

            binding.dateText.text = PhoneNumberFormatter.format(item.transaction.date)

            // The footer is hidden on every bind, so a recycled row never shows it.
            binding.footerDescription.apply {
                visibility = View.GONE
            }
            // A null amount is shown as zero rather than left blank.
            val amount = item.transaction.amount ?: 0.00
            binding.amountText.text = PhoneNumberFormatter.formatCurrency(amount, true)

            // The listener is set again on every bind, so a recycled row calls the lambda of the
            // item it now shows.
            binding.detailsUnderline.setOnClickListener { item.pendingTransactionDetailsOnClick() }

            val status = transactionHistoryModel.status
            // Pending is matched on the status's string form with case ignored, so "PENDING" and
            // "Pending" both count.
            val isPending = status.toString().equals("pending", ignoreCase = true)

            // These three statuses are checked before pending and show the cancelled label. Each
            // branch sets the visibility of both views, because a recycled row keeps its previous
            // state.
            if (status == TransactionStatusEnum.ChargeBack ||
                status == TransactionStatusEnum.Voided || status == TransactionStatusEnum.Failed) {
                setVisibleOrGone(binding.llPendingStatus, false)
                setVisibleOrGone(binding.tvAmountMaintext, true)
                binding.tvAmountMaintext.text = binding.root.resources.getString(R.string.cancelled)
            } else if (isPending) {
                setVisibleOrGone(binding.llPendingStatus, true)
                setVisibleOrGone(binding.tvAmountMaintext, false)
            } else {
                setVisibleOrGone(binding.llPendingStatus, false)
                setVisibleOrGone(binding.tvAmountMaintext, true)
                binding.tvAmountMaintext.text = defaultAmountMainText
            }
        }

        fun bindPayload(item: TransactionHistoryListItem, payload: TransactionHistoryListItem) {
            // The current item is ignored, and the row is rebound entirely from the payload.
            bind(payload)
        }
    }
}
