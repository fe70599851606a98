/*
 * Shows a collapsible offer detail section whose body depends on the ExpandableTextSectionType.
 * About shows plain text, TermsAndConditions shows markdown, and OfferHistory shows a nested list,
 * or a fallback message when there is no history. The holder's bind sets the container click
 * handler, padding, header text and header style, then chooses which of the description text and
 * the history list is visible. A click calls the item's onClick with its id and rotates the icon.
 * The body opens or closes only when an item with a changed isExpandedProp is bound again.
 */
package offers.list.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.util.rotate
import app.util2.setMarkdownText
import app.listitems.RewardsPortalExpandableTextSectionListItem
import app.listitems.RewardsPortalOfferHistoryListItem
import app.ui.binding2.OfferItemBinding
import app.ui.util.dpToPx
import app.ui.util.setTextStyle
import app.ui.util.setViewsVisible
import com.atm.sdk.offers.list_items.models.ExpandableTextSectionType
import offers.R
import rewards.lists.ItemDelegate
import rewards.lists.ListItem
import rewards.lists.OFFER_HISTORY

class RewardsPortalExpandableTextSectionListItemDelegate : ItemDelegate {

    override fun createViewHolder(group: ViewGroup?): RecyclerView.ViewHolder {
        val binding = OfferItemBinding.inflate(LayoutInflater.from(group?.context), group, false)
        return RewardsPortalExpandableTextSectionListItemViewHolder(binding)
    }

    override fun bindWithPayloads(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        payloads: List<Any>,
        position: Int
    ) {
        holder as RewardsPortalExpandableTextSectionListItemViewHolder
        item as RewardsPortalExpandableTextSectionListItem
        val payloadItem = payloads.last() as RewardsPortalExpandableTextSectionListItem
        // Binds the last payload, the newest, and ignores item. An empty payloads list throws
        // NoSuchElementException.
        holder.bindWithPayload(item, payloadItem)
    }

    override fun bind(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int
    ) {
        (holder as RewardsPortalExpandableTextSectionListItemViewHolder).bind(item as RewardsPortalExpandableTextSectionListItem)
    }

    internal class RewardsPortalExpandableTextSectionListItemViewHolder(private val binding: OfferItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        private fun onHeaderClicked(
            item: RewardsPortalExpandableTextSectionListItem,
            holder: RewardsPortalExpandableTextSectionListItemViewHolder,
            view: View
        ) {
            item.onClick(item.id)

            // The rotation angles follow the item's state at click time. An expanded item passes
            // -180f then 0f, a collapsed item passes 0f then -180f, and both use a duration
            // argument of 200L.
            binding.icon.rotate(
                if (item.expandableTextSectionType.isExpandedProp) -180f else 0f,
                if (item.expandableTextSectionType.isExpandedProp) 0f else -180f,
                200L
            )
        }

        fun bind(item: RewardsPortalExpandableTextSectionListItem) {
            // Each bind installs a new listener that captures the current item, so a recycled
            // holder reports the id of the item it now shows.
            binding.container.setOnClickListener { view ->
                onHeaderClicked(item, this, view)
            }

            binding.container.setPadding(
                dpToPx(item.paddingStart, binding.root.resources),
                dpToPx(item.paddingTop, binding.root.resources),
                dpToPx(item.paddingEnd, binding.root.resources),
                dpToPx(item.paddingBottom, binding.root.resources),
            )

            binding.tvHeader.text = item.expandableTextSectionType.title

            val type = item.expandableTextSectionType

            // Each expanded branch shows one body view and hides the other, so a recycled holder
            // does not keep the previous type's body visible.
            if (type.isExpandedProp) {
                binding.tvHeader.setTextStyle(R.style.expandedHeader)

                if (type is ExpandableTextSectionType.About) {
                    setViewsVisible(true, binding.tvDescription)
                    setViewsVisible(false, binding.drvRewardsPortalOfferHistory)

                    binding.tvDescription.text = type.bodyCopy
                } else if (type is ExpandableTextSectionType.OfferHistory) {
                    val offerHistory = type.offerHistory

                    // A null history and an empty history are handled the same way: the text view
                    // shows the no_offer_history string and the list stays hidden.
                    if (offerHistory == null || offerHistory.isEmpty()) {
                        setViewsVisible(true, binding.tvDescription)
                        setViewsVisible(false, binding.drvRewardsPortalOfferHistory)

                        binding.tvDescription.text =
                            binding.root.resources.getString(R.string.no_offer_history)
                    } else {
                        setViewsVisible(true, binding.drvRewardsPortalOfferHistory)
                        setViewsVisible(false, binding.tvDescription)

                        // key under which the offer history delegate is registered
                        binding.drvRewardsPortalOfferHistory.addDelegates(
                            hashMapOf(
                                Pair(
                                    OFFER_HISTORY,
                                    OfferHistoryListItemDelegate()
                                )
                            )
                        )

                        // Ids join the index and the entry's date, so two entries with the same
                        // date still differ. For example, the third entry's id is
                        // "id_2_history_item" followed by its date.
                        val list = offerHistory.mapIndexed { i, item ->
                            RewardsPortalOfferHistoryListItem(
                                "id_${i}_history_item${item.date}",
                                item
                            )
                        }

                        // The nested list is rebuilt from type.offerHistory on every expanded bind
                        // and submitted again.
                        binding.drvRewardsPortalOfferHistory.submitItems(list)
                    }
                } else if (type is ExpandableTextSectionType.TermsAndConditions) {
                    setViewsVisible(true, binding.tvDescription)
                    setViewsVisible(false, binding.drvRewardsPortalOfferHistory)

                    // Only terms and conditions text goes through setMarkdownText with the
                    // context. About text is set as plain text.
                    binding.tvDescription.setMarkdownText(
                        binding.root.context,
                        type.bodyCopy
                    )
                }
            } else {
                binding.tvHeader.setTextStyle(R.style.collapsedHeader)
                // Collapsing hides both body views without clearing them, so their earlier text or
                // list stays in place but is not shown.
                setViewsVisible(false, binding.tvDescription, binding.drvRewardsPortalOfferHistory)
            }
        }

        fun bindWithPayload(
            item: RewardsPortalExpandableTextSectionListItem,
            payloadItem: RewardsPortalExpandableTextSectionListItem
        ) {
            // Only payloadItem is bound, and item is not used.
            bind(payloadItem)
        }
    }
}
