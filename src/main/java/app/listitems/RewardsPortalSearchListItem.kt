/*
 * Describes a non-selectable search result row for one PartnerOffer, with an optional lifecycle
 * listener and a click callback.
 */
package app.listitems

import app.offers.model.PartnerOffer
import listeners.ListItemLifecycleListener
import rewards.lists.ListItem
import rewards.lists.SEARCH

data class RewardsPortalSearchListItem constructor(
        val id: String,
        val partnerOffer: PartnerOffer,
        val listItemLifecycleListener: ListItemLifecycleListener?,
        val onClick: () -> Unit

) : ListItem {

    override fun isSelectable(): Boolean {
        return false
    }

    override val key: String
        get() = id

    override fun contentsMatch(newItem: Any): Boolean {
        if (newItem !is RewardsPortalSearchListItem) {
            return false
        }
        // Unlike the featured and offer rows, onClick is also compared here, so passing a new
        // callback object for the same offer counts as a change.
        return id == newItem.id &&
                partnerOffer == newItem.partnerOffer &&
                listItemLifecycleListener == newItem.listItemLifecycleListener &&
                onClick == newItem.onClick
    }

    override fun changePayload(newItem: Any): Any {
        return newItem
    }

    override val viewType: Int
        get() = SEARCH

}
