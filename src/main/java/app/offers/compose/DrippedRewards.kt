/*
 * Draws progress through a list of MonetizedProgress steps in two Compose layouts.
 * DrippedStepsContent works out dp widths from the screen width. It then lays out a horizontally
 * scrollable track: step labels above a progress bar, with reward amounts below. The bar's fill
 * fraction comes from how many steps are completed. DrippedRewardsList instead stacks one
 * DrippedStepsItem per step under an optional progress bar, takes the fill fraction from its
 * caller, and reports taps through onStepClick. Both show an earned/total header only when total
 * is positive, and skip the step section when the list is empty.
 */
package app.offers.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.ui.atom.ProgressBar

import app.offers.model.MonetizedProgress
import app.offers.model.allCompleted
import app.offers.model.countCompleted
import app.offers.model.noneCompleted

import impression.AppColors
import impression.HeadlineTextStyles
import impression.BodyTextStyles

import app.graphql.types.PartnerRewardType

import app.common.PhoneNumberFormatter as AmountFormatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import app.offers.model.allOfType
import app.offers.compose2.DrippedStepsItem
import app.offers.compose2.EarnedToDate

@Composable
fun DrippedStepsContent(
    earned: Double = 0.00,
    total: Double = 0.00,
    drippedStepsItemList: List<MonetizedProgress>
) {
    // The 48 subtracted matches the 24dp horizontal contentPadding on each side of the LazyRow
    // below, so availableWidth is the inner track width; all width maths here is integer dp.
    val availableWidth = LocalConfiguration.current.screenWidthDp - 48
    // Three step columns fit on screen at once; a 360dp screen gives availableWidth 312, itemWidth
    // 104 and halfItemWidth 52.
    val itemWidth = availableWidth / 3
    val halfItemWidth = itemWidth / 2
    // Width of the filled part of the progress bar
    val progressWidth = when {
        // The fill stops at the centre of the last completed step's column. With five steps and
        // two completed on a 360dp screen, 2 * 104 - 52 = 156dp. Lists of fewer than three steps
        // are pushed to the right by the weighted Spacer, so with two steps and one completed, (3
        // - 1) * 104 - 52 = 156dp, the centre of the first column in the middle third.
        drippedStepsItemList.noneCompleted() -> 0
        // When every step is done the fill equals rowWidth for the same list size, so the bar is
        // full.
        drippedStepsItemList.allCompleted() -> if (drippedStepsItemList.size < 3) availableWidth else drippedStepsItemList.size * itemWidth
        else -> (if (drippedStepsItemList.size < 3) 3 - drippedStepsItemList.countCompleted() else drippedStepsItemList.countCompleted()) * itemWidth - halfItemWidth
    }
    // With at most two steps the row is exactly the visible track; from three steps on it gets one
    // column per step, so five steps give 520dp and the row scrolls sideways.
    val rowWidth = when (drippedStepsItemList.size) {
        0, 1, 2 -> availableWidth
        else -> drippedStepsItemList.size * itemWidth
    }
    val rowModifier = Modifier.width(rowWidth.dp)
    // Float division gives the bar's fill fraction: 156 / 520 = 0.3 in the five-step example.
    val offsetFraction = progressWidth / rowWidth.toFloat()

    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    ) {
        // The header appears only for a positive total, so the default 0.0 hides it.
        if (total > 0) {
            Text(
                text = "TOTAL EARNED ${
                    AmountFormatter.formatCurrency(
                        earned,
                        showIcon = true
                    )
                } / ${AmountFormatter.formatCurrency(total, showIcon = true)}",
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Visible,
                style = BodyTextStyles(AppColors.textSecondary).body
            )
            Spacer(modifier = Modifier.size(16.dp))
        }
        // An empty list skips the whole track, leaving only the trailing spacer.
        if (drippedStepsItemList.isNotEmpty()) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 24.dp)
            ) {
                // The entire track is one lazy item of fixed rowWidth, so the LazyRow only
                // provides horizontal scrolling and does not recycle step columns.
                item {
                    Column(
                        modifier = rowModifier
                    ) {
                        // Labels
                        Row(verticalAlignment = Alignment.Bottom) {
                            // Pushes the steps to the end of the row
                            Spacer(modifier = Modifier.weight(1f))
                            // Each label column is itemWidth wide, the same as the reward columns
                            // below. Labels, ticks and amounts therefore line up, and the column
                            // centres match the stops used for progressWidth.
                            drippedStepsItemList.forEach { item ->
                                Column(
                                    modifier = Modifier
                                        .width(itemWidth.dp)
                                        .wrapContentHeight(),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        text = item.rewardCriteriaDescription,
                                        modifier = Modifier
                                            .width(itemWidth.dp)
                                            .wrapContentHeight()
                                            .padding(start = 8.dp, end = 8.dp),
                                        textAlign = TextAlign.Start,
                                        overflow = TextOverflow.Visible,
                                        style = HeadlineTextStyles(AppColors.textPrimary).titleSmall
                                    )
                                    // The gap and the 2 by 10dp tick below join each label to the
                                    // bar.
                                    Spacer(modifier = Modifier.size(6.dp))
                                    Box(
                                        modifier = Modifier
                                            .width(2.dp)
                                            .height(10.dp)
                                            .background(AppColors.background)
                                    )
                                }
                            }
                        }

                        // Progress bar
                        Box {
                            // The bar fills the Column, whose width is rowWidth, so offsetFraction
                            // maps back to the dp stops computed above.
                            ProgressBar(
                                modifier = Modifier.shadow(
                                    elevation = 5.dp,
                                    shape = RoundedCornerShape(CornerSize(50.dp))
                                ),
                                progress = offsetFraction,
                                trackColor = AppColors.lightRed
                            )
                        }

                        // Rewards
                        Row(verticalAlignment = Alignment.Top) {
                            // Pushes the steps to the end of the row
                            Spacer(modifier = Modifier.weight(1f))
                            // This mirrors the label row: each step gets a tick under the bar,
                            // then its reward amount.
                            drippedStepsItemList.forEachIndexed { _, item ->
                                Column(
                                    modifier = Modifier
                                        .width(itemWidth.dp)
                                        .wrapContentHeight(),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .width(2.dp)
                                            .height(10.dp)
                                            .background(AppColors.background)
                                    )
                                    Spacer(modifier = Modifier.size(6.dp))
                                    // PERCENTAGE rewards are formatted with formatPercentage and
                                    // no icon; every other type goes through formatCurrency with
                                    // the icon.
                                    when (item.rewardTypeEnum) {
                                        PartnerRewardType.PERCENTAGE -> {
                                            // Percentage rewards are shown as a percentage
                                            Text(
                                                text = AmountFormatter.formatPercentage(item.rewardAmount, showIcon = false),
                                                style = HeadlineTextStyles(AppColors.textPrimary).titleSmall
                                            )
                                        }
                                        else -> {
                                            // Other rewards are shown as a currency amount
                                            Text(
                                                text = AmountFormatter.formatCurrency(item.rewardAmount, showIcon = true),
                                                style = HeadlineTextStyles(AppColors.textPrimary).titleSmall
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This trailing spacer is always added, even when the header and the track are both
        // hidden.
        Spacer(modifier = Modifier.size(16.dp))
    }
}

@Composable
fun DrippedRewardsList(
    modifier: Modifier = Modifier,
    earned: Double = 0.0,
    total: Double = 0.0,
    progress: Float,
    drippedStepsItemList: List<MonetizedProgress>,
    onStepClick: (Pair<String, String>) -> Unit = {}
) {

    // The caller's modifier is kept and wrapContentHeight is appended to it.
    Column(modifier = modifier.wrapContentHeight()) {
        if (total > 0) {
            // EarnedToDate takes the place of the inline text header that DrippedStepsContent
            // builds.
            EarnedToDate(earned = earned, total = total)
        }

        if (drippedStepsItemList.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            // The progress bar is hidden when every step is a percentage reward
            if (!drippedStepsItemList.allOfType(PartnerRewardType.PERCENTAGE)) {
                // Unlike DrippedStepsContent, the fill fraction is used exactly as the caller
                // passes it; nothing is derived from the step statuses here.
                ProgressBar(
                    modifier = Modifier.height(8.dp),
                    progress = progress
                )
                // This gap before the steps is added only when the bar is shown, so all-percentage
                // lists start right after the 8dp spacer.
                Spacer(Modifier.height(24.dp))
            }
            for (step in drippedStepsItemList) {
                // Keying by the step value rather than its position keeps each DrippedStepsItem
                // and its remembered MutableInteractionSource with the same step if the list is
                // reordered.
                key(step) {
                    // Because padding comes before clickable in the chain, the 24dp gap under each
                    // step is outside the clickable and ripple area. A tap sends onStepClick the
                    // step's description paired with its status converted to a string.
                    DrippedStepsItem(
                        modifier = Modifier.padding(bottom = 24.dp).clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true),
                            onClick = {
                                onStepClick(
                                    Pair(
                                        step.rewardCriteriaDescription,
                                        step.status.toString()
                                    )
                                )
                            }
                        ),
                        title = step.rewardCriteriaDescription,
                        amount = step.rewardAmount,
                        rewardType = step.rewardTypeEnum,
                        state = step.status
                    )
                }
            }
        }
    }
}
