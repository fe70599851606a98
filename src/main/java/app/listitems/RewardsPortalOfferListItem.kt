/*
 * Describes a non-selectable offer row for one PartnerOffer, with a grid-style flag, an optional
 * lifecycle listener and a click callback. It also derives a progress percent from the offer's
 * monetized progress entries.
 */
package app.listitems

import app.offers.model.PartnerOffer
import listeners.ListItemLifecycleListener
import rewards.lists.ListItem
import rewards.lists.OFFER
import app.graphql.types.MonetizedProgressStatus

data class RewardsPortalOfferListItem constructor(
        val id: String,
        val styleForGrid: Boolean,
        val partnerOffer: PartnerOffer,
        val listItemLifecycleListener: ListItemLifecycleListener?,
        val onClick: () -> Unit
) : ListItem {

    override fun isSelectable(): Boolean {
        return false
    }

    override val key: String
        get() = id

    // Share of completed progress entries, in percent
    val progressPercent: Float
        get() {
            // An empty list returns 0, which avoids dividing zero by zero and getting NaN.
            if (partnerOffer.myMonetizedProgress.isEmpty()) {
                return 0f
            }
            val progressList = partnerOffer.myMonetizedProgress
            val count = progressList.count { it.status == MonetizedProgressStatus.COMPLETED }
            // For example, 3 COMPLETED entries out of 4 give 3 / 4 * 100 = 75f, and the result
            // always lies between 0 and 100.
            return (((count ).toFloat() / (progressList.size.toFloat()))) * 100f
        }

    override fun contentsMatch(newItem: Any): Boolean {
        if (newItem !is RewardsPortalOfferListItem) {
            return false
        }
        // styleForGrid and onClick are not compared, so a change to either of them alone counts as
        // unchanged.
        return id == newItem.id &&
                partnerOffer == newItem.partnerOffer &&
                listItemLifecycleListener == newItem.listItemLifecycleListener
    }

    override fun changePayload(newItem: Any): Any {
        return newItem
    }

    override val viewType: Int
        get() = OFFER

}
