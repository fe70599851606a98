/*
 * Renders a DrippedRewardsComposable2ListItem by hosting Compose content inside an inflated
 * ComposeRootBinding. Each bind passes the item's earned amount, total and step list to
 * DrippedStepsContent, with no click handling.
 */
package offers.list.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.offers.compose.DrippedStepsContent
import app.ui.binding2.ComposeRootBinding
import app.listitems.DrippedRewardsComposable2ListItem
import rewards.lists.ItemDelegate
import rewards.lists.ListItem

class DrippedRewardsComposable2ListItemDelegate : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding = ComposeRootBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false,
        )
        return RewardsPortalOfferDetailDrippedRewardsComposableViewHolder(binding)
    }

    /**
     * The holder and the item are cast unchecked, so only this delegate's holder and item type may
     * reach it.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (viewHolder as RewardsPortalOfferDetailDrippedRewardsComposableViewHolder).bind(item as DrippedRewardsComposable2ListItem)
    }

    class RewardsPortalOfferDetailDrippedRewardsComposableViewHolder(
        private val binding: ComposeRootBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * setContent replaces the ComposeView's previous content, so a recycled holder shows only
         * the newly bound item.
         */
        fun bind(item: DrippedRewardsComposable2ListItem) {
            binding.composeView.setContent {
                DrippedStepsContent(
                    earned = item.earnedAmount,
                    total =item.totalAmount,
                    drippedStepsItemList = item.drippedStepsItemList,
                )
            }
        }
    }
}
