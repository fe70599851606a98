/*
 * Renders one lazy-list item holding a headline, a filter dropdown and the partner offers in the
 * order the chosen filter selects. The caller owns every piece of state: filterState picks the
 * ordering, filterSelectionIndex picks the label shown, and selectedFlag opens or closes the menu.
 * Tapping the label opens the menu, and choosing an option writes these states, which recomposes
 * the section in the new order.
 */
package app.offers.rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import app.offers.model.PartnerOffer
import app.offers.repository.RewardsPortalContentModel
import com.atm.sdk.shared.models.PartnerOfferTag
import molecule.InlinePartnerOffer
import app.graphql.types.PartnerRewardType
import app.theme.AppColors.textPrimary as Primary
import app.theme.AppColors.textSecondary as Secondary
import impression.HeadlineTextStyles
import impression.TitleTextStyles
import offers.OfferClickListener
import offers.R

/**
 * Being an extension on LazyItemScope, it is emitted inside one lazy list item;
 * filterSelectionIndex must stay within filterOptions' bounds, because the label is read by that
 * index.
 */
@Composable
fun LazyItemScope.RewardsPortalSection(
    offers: List<PartnerOffer>,
    contentModel: MutableState<RewardsPortalContentModel?>,
    filterState: MutableState<ListFilterState>,
    selectedTag: MutableState<PartnerOfferTag>,
    selectedFlag: MutableState<Boolean>,
    onFilterSelected: (ListFilterState) -> Unit,
    filterSelectionIndex: MutableState<Int>,
    filterOptions: List<ListFilterState>,
    onFilterOptionSelected: (ListFilterState) -> Unit,
    offerClickListener: OfferClickListener,
    onOfferClick: (PartnerOffer, String?) -> Unit,
) {
    // The section is hidden when there are no offers.
    if (offers.isNotEmpty()) {
        // Header row with the title on the left and the filter control on the right, inset 24dp on
        // each side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 24.dp, end = 24.dp)
        ) {
            // Weight 1 gives the title all the width the filter control leaves, cutting it to one
            // ellipsized line rather than pushing the control off screen.
            Text(
                text = "All ${selectedTag.value.label} Rewards",
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HeadlineTextStyles(color = Primary).titleSmall,
            )

            // The box anchors the dropdown menu to the filter control, so the menu opens below it.
            Box(modifier = Modifier.height(20.dp).wrapContentWidth()) {
                Row(
                    modifier = Modifier
                        .height(20.dp)
                        .wrapContentWidth()
                        .clickable {
                            // Setting the flag expands the menu below; the callback then receives
                            // the filter currently in effect, not a new choice.
                            selectedFlag.value = true
                            onFilterSelected(filterState.value)
                        }
                ) {
                    Spacer(modifier = Modifier.size(12.dp))

                    Text(
                        text = filterOptions[filterSelectionIndex.value].filterLabel(),
                        modifier = Modifier.height(20.dp).wrapContentWidth(),
                        maxLines = 1,
                        style = TitleTextStyles(Secondary).large,
                    )

                    Image(
                        painter = painterResource(R.drawable.ic_dropdown_arrow),
                        contentDescription = "Dropdown arrow",
                        modifier = Modifier.size(24.dp),
                    )
                }

                // dropdown menu
                DropdownMenu(
                    expanded = selectedFlag.value,
                    onDismissRequest = { selectedFlag.value = false },
                    properties = PopupProperties(
                        focusable = false,
                        dismissOnBackPress = true,
                        dismissOnClickOutside = true,
                    ),
                ) {
                    // Picking an option writes the index, closes the menu and stores the filter
                    // before calling back, so the callback already sees the new state and the list
                    // below re-sorts on recomposition.
                    filterOptions.forEachIndexed { index, filterOption ->
                        DropdownMenuItem(onClick = {
                            filterSelectionIndex.value = index
                            selectedFlag.value = false
                            filterState.value = filterOption
                            onFilterOptionSelected(filterOption)
                        }) {
                            // Builds the option's row content inside the menu item's row scope.
                            SortOptionMenuItemContent(filterOption).renderSortOption(this)
                        }
                    }
                }
            }
        }

        // Picks the order from the current filter; sortedWith returns a new list in stable order
        // and leaves offers unchanged, and each row reports its click with a null second argument.
        when (filterState.value) {
            ListFilterState.DATE -> {
                // Newest createdAt first; offers with equal dates keep their incoming order.
                offers.sortedWith(DateComparator()).forEach { item ->
                    InlinePartnerOffer(
                        partnerOffer = item,
                        offerClickListener = offerClickListener,
                    ) { onOfferClick(item, null) }
                }
            }

            ListFilterState.ALL -> {
                // ALL keeps the order in which the offers arrived.
                offers.forEach { item ->
                    InlinePartnerOffer(
                        partnerOffer = item,
                        offerClickListener = offerClickListener,
                    ) { onOfferClick(item, null) }
                }
            }

            ListFilterState.BRAND -> {
                // Ascending by partner name.
                offers.sortedWith(BrandComparator()).forEach { item ->
                    InlinePartnerOffer(
                        partnerOffer = item,
                        offerClickListener = offerClickListener,
                    ) { onOfferClick(item, null) }
                }
            }

            ListFilterState.AMOUNT -> {
                // Fixed rewards come first, largest amount first, then percentage rewards the same
                // way; offers of any other reward type are not shown. For example, fixed 5 and 10
                // with percentage 3 and 8 render as 10, 5, 8, 3.
                val fixedAmount = offers
                    .filter { it.partnerOfferPotentialReward.rewardType == PartnerRewardType.FIXED }
                    .sortedWith(FixedAmountComparator())
                val perAmount = offers
                    .filter { it.partnerOfferPotentialReward.rewardType == PartnerRewardType.PERCENTAGE }
                    .sortedWith(PercentageAmountComparator())
                (fixedAmount + perAmount).forEach { item ->
                    InlinePartnerOffer(
                        partnerOffer = item,
                        offerClickListener = offerClickListener,
                    ) { onOfferClick(item, null) }
                }
            }

            else -> {}
        }
    }
}
