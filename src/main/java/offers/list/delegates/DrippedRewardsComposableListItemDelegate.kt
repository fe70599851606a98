/*
 * Renders a DrippedRewardsComposableListItem through Compose hosted in an inflated
 * ComposeRootBinding. Each bind feeds the item's modifier, amounts, progress and steps into
 * DrippedRewardsList and routes step taps back to the item.
 */
package offers.list.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.offers.compose.DrippedRewardsList
import app.ui.binding2.ComposeRootBinding
import app.listitems.DrippedRewardsComposableListItem
import rewards.lists.ItemDelegate
import rewards.lists.ListItem

class DrippedRewardsComposableListItemDelegate : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding = ComposeRootBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false,
        )
        return RewardsPortalOfferDetailDrippedRewardsComposableViewHolder(binding)
    }

    /**
     * The holder and the item are cast unchecked, so a mismatched type throws ClassCastException.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (viewHolder as RewardsPortalOfferDetailDrippedRewardsComposableViewHolder).bind(item as DrippedRewardsComposableListItem)
    }

    class RewardsPortalOfferDetailDrippedRewardsComposableViewHolder(
        private val binding: ComposeRootBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DrippedRewardsComposableListItem) {
            binding.composeView.setContent {
                // The onStepClick lambda captures this bind's item, so each tapped step is
                // forwarded to the item currently shown.
                DrippedRewardsList(
                    modifier = item.modifier,
                    earned = item.earnedAmount,
                    total =item.totalAmount,
                    progress = item.progressAmount,
                    drippedStepsItemList = item.drippedStepsItemList,
                    onStepClick = { item.onClick(it) },
                )
            }
        }
    }
}
