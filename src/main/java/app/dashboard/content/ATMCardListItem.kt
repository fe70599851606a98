package app.dashboard.content

import com.atm.atm.features.dashboard.models.ATMCardContentModel
import functions.Callback
import listeners.ListItemLifecycleListener
import adapter.delegate.ListItem
import app.offers.model.PartnerOffer

/**
 * Data-class equality covers onClick and the listener, so a fresh lambda makes the item unequal.
 */
data class ATMCardListItem(
    val id: String,
    val atmCardContentModel: ATMCardContentModel,
    val partnerOffer: PartnerOffer?,
    val listItemLifecycleListener: ListItemLifecycleListener?,
    val onClick: Callback<Unit?>,
    val overrideStartingSpacingWidth: Int?,
    val overrideEndingSpacingWidth: Int?
) : ListItem {
    override val stableKey: String
        get() = id
    /**
     * Every instance reports the same fixed view type.
     */
    override val viewType: Int
        get() = 45
}
