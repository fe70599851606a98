/*
 * Describes a selectable featured row built from one PartnerOffer, with an optional lifecycle
 * listener and a click callback. key, contentsMatch and changePayload let a list differ pair,
 * compare and update rows.
 */
package app.listitems

import listeners.ListItemLifecycleListener
import app.offers.model.PartnerOffer
import rewards.lists.ListItem
import rewards.lists.FEATURED

data class RewardsPortalFeaturedListItem(
        val id: String,
        val partnerOffer: PartnerOffer,
        val listItemLifecycleListener: ListItemLifecycleListener?,
        val onClick: () -> Unit
) : ListItem {
        override fun isSelectable(): Boolean {
                return true
        }

        override val key: String
                get() = id

        override fun contentsMatch(newItem: Any): Boolean {
                if (newItem !is RewardsPortalFeaturedListItem) {
                        return false
                }
                // onClick is not compared, so a row with a new click callback but the same id,
                // offer and listener counts as unchanged.
                return id == newItem.id &&
                        partnerOffer == newItem.partnerOffer &&
                        listItemLifecycleListener == newItem.listItemLifecycleListener
        }

        override fun changePayload(newItem: Any): Any {
                return newItem
        }

        /**
         * FEATURED keeps this type apart from the other list items, which each return their own
         * number.
         */
        override val viewType: Int
                get() = FEATURED

}
