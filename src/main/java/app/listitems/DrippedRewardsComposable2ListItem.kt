package app.listitems

import app.offers.model.MonetizedProgress
import rewards.lists.ListItem
import rewards.lists.OFFER_DRIPPED_REWARDS_COMPOSABLE2

/**
 * Dripped Rewards ListItem for holding data of the Dripped Rewards card containing the ProgressBar and the Steps.
 *
 * @param id unique item indentifier
 * @param earnedAmount earned amount for the dripped progress bar.
 * @param totalAmount total amount for the dripped progress bar.
 * @param drippedStepsItemList List of Monetized Progress items for the Dripped Rewards Steps.
 */
data class DrippedRewardsComposable2ListItem (
    val id: String,
    val earnedAmount: Double,
    val totalAmount: Double,
    val drippedStepsItemList: List<MonetizedProgress>) : ListItem {

  /**
   * This view type selects the section that builds and binds this card.
   */
  override val viewType: Int get() = OFFER_DRIPPED_REWARDS_COMPOSABLE2

  override fun isSelectable() = false

  override val key: String get() = id

  override fun changePayload(newItem: Any) = newItem

  /**
   * Doubles use IEEE equality, so a NaN amount never matches. The step lists match element by
   * element.
   */
  override fun contentsMatch(newItem: Any): Boolean {
    return (newItem is DrippedRewardsComposable2ListItem) &&
        id == newItem.id &&
        earnedAmount == newItem.earnedAmount &&
        totalAmount == newItem.totalAmount &&
        drippedStepsItemList == newItem.drippedStepsItemList
  }

}
