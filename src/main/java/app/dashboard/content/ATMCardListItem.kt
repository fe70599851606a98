/*
 * Bundles a dashboard card model with an optional partner offer, lifecycle listener, click
 * callback and spacing overrides into one adapter list item.
 */
package app.dashboard.content

import com.atm.atm.features.dashboard.models.ATMCardContentModel
import listeners.ListItemLifecycleListener
import adapter.delegate.ListItem
import app.offers.model.PartnerOffer

data class ATMCardListItem(
    val id: String,
    val atmCardContentModel: ATMCardContentModel,
    val partnerOffer: PartnerOffer?,
    val listItemLifecycleListener: ListItemLifecycleListener?,
    val onClick: () -> Unit,
    val overrideStartingSpacingWidth: Int?,
    val overrideEndingSpacingWidth: Int?
) : ListItem {
    /**
     * The id is the stable key, so each item needs a distinct id.
     */
    override fun getStableKey(): String = id
    override fun getViewType(): Int = 45
}
