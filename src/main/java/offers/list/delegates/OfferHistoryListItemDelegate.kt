/*
 * Renders offer-history rows. createViewHolder inflates an OfferHistoryBinding, and both bind
 * paths cast to the history holder and item types. Date, main copy and amount are then filled in
 * through the formatter imported as AmountFormatter. A payload update rebinds from the last
 * payload.
 */
package offers.list.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listitems.RewardsPortalOfferHistoryListItem
import app.ui.binding2.OfferHistoryBinding
import app.common.PhoneNumberFormatter as AmountFormatter
import rewards.lists.ItemDelegate
import rewards.lists.ListItem

internal class OfferHistoryListItemDelegate : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding = OfferHistoryBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return OfferHistoryViewHolder(binding)
    }

    class OfferHistoryViewHolder(private val binding: OfferHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(
            item: RewardsPortalOfferHistoryListItem,
        ) {
            val historyItem = item.offerHistoryItem
            binding.dateView.text = AmountFormatter.formatDate(historyItem.date)
            binding.nameView.text = historyItem.mainCopy
            // A zero amount shows as an empty string rather than a formatted zero; for example 0.0
            // gives "" while 12.5 goes through formatAmount.
            binding.amountView.text = historyItem.amount
                .takeIf { it != 0.0 }
                ?.let { AmountFormatter.formatAmount(it) }
                ?: ""
        }

        /**
         * The first argument is unused, and the row is redrawn from the latest payload.
         */
        fun bindPayload(
            item: RewardsPortalOfferHistoryListItem,
            last: RewardsPortalOfferHistoryListItem
        ) = bindItem(last)
    }

    override fun bind(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as OfferHistoryViewHolder).bindItem(item as RewardsPortalOfferHistoryListItem)
    }

    override fun bindWithPayloads(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        payloads: List<Any>,
        position: Int
    ) {
        val viewHolder = holder as OfferHistoryViewHolder
        val listItem = item as RewardsPortalOfferHistoryListItem
        // The payload list must be non-empty and end with a history item for this cast to succeed.
        val payload = payloads.lastOrNull() as RewardsPortalOfferHistoryListItem
        viewHolder.bindPayload(listItem, payload)
    }
}
