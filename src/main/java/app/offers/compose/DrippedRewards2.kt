package app.offers.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.graphql.types.PartnerRewardType
import app.offers.model.MonetizedProgress
import app.offers.model.allOfType
import app.ui.atom.ProgressBar
import app.offers.compose2.DrippedStepsItem
import app.offers.compose2.EarnedToDate

@Composable
fun DrippedRewardsList(
    modifier: Modifier = Modifier,
    earned: Double = 0.0,
    total: Double = 0.0,
    progress: Float,
    drippedStepsItemList: List<MonetizedProgress>,
    onStepClick: (Pair<String, String>) -> Unit = {}
) {

    Column(modifier = modifier.wrapContentHeight()) {
        // The header is skipped when total is zero, which is the default, or negative.
        if (total > 0) {
            EarnedToDate(earned = earned, total = total)
        }

        // With an empty list only the header can show, and progress is ignored.
        if (drippedStepsItemList.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            // The progress bar is hidden when every step is a percentage reward
            if (!drippedStepsItemList.allOfType(PartnerRewardType.PERCENTAGE)) {
                ProgressBar(
                    modifier = Modifier.height(8.dp),
                    progress = progress
                )
                // This gap comes only with the bar, so percentage-only lists start after the 8dp
                // spacer alone.
                Spacer(Modifier.height(24.dp))
            }
            for (step in drippedStepsItemList) {
                // Keying by the step keeps each row's remembered interaction source attached to
                // that step when the list changes order.
                key(step) {
                    // Clicks report the step's description and its status as text.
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
