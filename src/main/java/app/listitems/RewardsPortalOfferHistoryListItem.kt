/*
 * Describes a non-selectable row showing one OfferHistoryItem, keyed by id.
 */
package app.listitems

import com.atm.sdk.offers.list_items.models.OfferHistoryItem
import rewards.lists.ListItem
import rewards.lists.OFFER_HISTORY

internal data class RewardsPortalOfferHistoryListItem(
        val id: String,
        val offerHistoryItem: OfferHistoryItem) : ListItem {

    override fun isSelectable(): Boolean {
        return false
    }

    override val key: String
        get() = id

    override fun contentsMatch(newItem: Any): Boolean {
        if (newItem !is RewardsPortalOfferHistoryListItem) {
            return false
        }
        // A row matches only when the ids are equal and the two OfferHistoryItem values are equal
        // under their own equals.
        return id == newItem.id &&
            offerHistoryItem == newItem.offerHistoryItem
    }

    /**
     * Hands back the whole new item as the payload rather than a list of changed fields.
     */
    override fun changePayload(newItem: Any): Any {
        return newItem
    }

    override val viewType: Int
        get() = OFFER_HISTORY

}
