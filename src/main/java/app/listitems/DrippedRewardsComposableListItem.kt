package app.listitems

import app.offers.model.MonetizedProgress
import androidx.compose.ui.Modifier
import rewards.lists.ListItem
import rewards.lists.OFFER_DRIPPED_REWARDS_COMPOSABLE

/**
 * Dripped Rewards ListItem for holding data of the Dripped Rewards card containing the ProgressBar
 * and the Steps.
 *
 * @param id Unique item identifier.
 * @param progressAmount Calculated progress amount for the Dripped Rewards progress bar.
 * @param totalAmount Total amount for the Dripped Rewards progress bar.
 * @param drippedStepsItemList List containing all the Dripped Rewards steps.
 * @param onClick Click callback receiving a pair of strings.
 */
data class DrippedRewardsComposableListItem(
    var id: String,
    var modifier: Modifier,
    var earnedAmount: Double,
    var totalAmount: Double,
    var progressAmount: Float,
    var drippedStepsItemList: List<MonetizedProgress>,
    var onClick: (Pair<String?, String?>) -> Unit
) : ListItem {

  override val viewType: Int get() = OFFER_DRIPPED_REWARDS_COMPOSABLE

  override fun isSelectable() = false

  /**
   * The diff uses id to decide whether two items are the same row.
   */
  override val key: String get() = id

  override fun changePayload(newItem: Any) = newItem

  /**
   * Lambdas are compared by identity, so a newly created onClick makes the contents differ and the
   * card rebinds. progressAmount uses Float equality, so NaN never matches.
   */
  override fun contentsMatch(newItem: Any): Boolean = (newItem is DrippedRewardsComposableListItem) &&
      id == newItem.id &&
      modifier == newItem.modifier &&
      progressAmount == newItem.progressAmount &&
      earnedAmount == newItem.earnedAmount &&
      totalAmount == newItem.totalAmount &&
      drippedStepsItemList == newItem.drippedStepsItemList &&
      onClick == newItem.onClick
}
