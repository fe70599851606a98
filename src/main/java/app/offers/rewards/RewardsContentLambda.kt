/*
 * Tooltip content for a column that turns the current tutorial step into a tooltip model and shows
 * it with the current tutorial metadata.
 */
package app.offers.rewards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.offers.tutorial.TutorialManager
import app.tutorial.tooltip.toTooltipContentModel
import rewards.tooltip.showTooltip

internal class RewardsContentLambda(
    private val onLeft: (String) -> Unit,
    private val changed: Int,
    private val onRight: (String) -> Unit,
) : ContentProvider {

    @Composable
    override fun ColumnScope.renderContent() {
        val step = TutorialManager.currentStep.value
        // remember keyed on each callback keeps one wrapper lambda until that callback instance
        // changes.
        val model = step?.toTooltipContentModel(
            remember(onLeft) { { value: String -> onLeft(value) } },
            remember(onRight) { { value: String -> onRight(value) } },
        )

        // Nothing is shown when either the step or the metadata is null.
        model?.let {
            TutorialManager.currentMetaData.value?.let {
                showTooltip(model, it)
            }

        }

    }
}
