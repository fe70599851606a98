/*
 * A large banner row for one PartnerOffer, keyed by id and not selectable, with an optional
 * lifecycle listener and a click callback.
 */
package app.listitems

import app.offers.model.PartnerOffer
import listeners.ListItemLifecycleListener
import rewards.lists.ListItem
import rewards.lists.OFFERS_BANNER_LARGE

data class RewardsPortalBannerLargeOfferListItem(
    var id: String,
    var partnerOffer: PartnerOffer,
    var listItemLifecycleListener: ListItemLifecycleListener? = null,
    var onClick: () -> Unit
) : ListItem {

  override val viewType: Int get() {
    return OFFERS_BANNER_LARGE
  }

  override fun isSelectable() = false

  override val key: String get() = id

  override fun changePayload(newItem: Any): Any? {
    return newItem
  }

  /**
   * onClick is not compared, so a new click lambda alone leaves the contents matching.
   */
  override fun contentsMatch(newItem: Any) =  (newItem is RewardsPortalBannerLargeOfferListItem &&
      id == newItem.id &&
      partnerOffer == newItem.partnerOffer &&
      listItemLifecycleListener == newItem.listItemLifecycleListener)

}
