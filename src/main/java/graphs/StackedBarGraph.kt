/*
 * Renders a vertical stacked bar from a list of graph sections, with the graph name turned on its
 * side to the left. Each section becomes a block whose height is barHeight scaled by its stock
 * count times its per-slice share. Each block is split into one equal rounded strip per stock. The
 * whole bar stays hidden for a short delay and then expands vertically into view. The
 * centerContent layout modifier is applied to the label before its rotation.
 */
package graphs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import app.theme.TextStyleCatalog
import invest.intro.GraphSection
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

// Offsets the content by half the difference of its width and height so it stays centered when rotated by 90 degrees
fun Modifier.centerContent() = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // The reported size stays the unrotated width and height, so the parent still lays out the
    // text by its horizontal measurements.
    layout(placeable.width, placeable.height) {
        // For a 100 by 20 label the offset is x = 40 and y = -40; integer division drops the odd
        // halves.
        placeable.place(
            x = -(placeable.height / 2 - placeable.width / 2),
            y = -(placeable.width / 2 - placeable.height / 2))
    }
}

@Composable
fun StackedBarGraph(
    barHeight: Int,
    barWidth: Int,
    graphName: String,
    graphSections: List<GraphSection>,
) {
    // An empty list composes nothing, so neither the transition state nor the delayed effect is
    // created.
    if(graphSections.isEmpty()) {
        return
    } else {

        // Starts invisible and is remembered across recompositions, so the effect below flips it
        // only once and the bar enters a single time.
        val delayAnimation = remember {
            MutableTransitionState(false)
        }
        // The constant key means the effect starts when the graph enters composition and is not
        // restarted by recomposition. It waits 250ms before making the bar visible.
        LaunchedEffect("Delayed Run") {
            async(coroutineContext) {
                delay(250)
                delayAnimation.targetState = true
            }.await()
        }

        // Entry runs a 750ms linear vertical expansion, so the bar is fully shown about one second
        // after first composition.
        AnimatedVisibility(
            visibleState = delayAnimation,
            enter = expandVertically(
                animationSpec = tween(750, easing = LinearEasing)
            )
        ){

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The label is measured at its natural width, shifted by centerContent, then drawn
                // rotated a quarter turn counterclockwise so it reads bottom to top beside the
                // bar.
                Text(
                    text = graphName,
                    style = TextStyleCatalog().bodyMedium,
                    modifier = Modifier
                        .wrapContentWidth()
                        .centerContent()
                        .rotate(-90f)

                )

                // Bar width comes from barWidth in dp. The height is the sum of the section
                // heights plus 2dp between each pair of sections.
                Column(
                    modifier = Modifier.wrapContentHeight().width(barWidth.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // Each section's height is barHeight times numStocks times
                    // stockPercentPerSlice, in dp. With barHeight 200, 4 stocks and 0.1 per slice,
                    // that is 80dp.
                    graphSections.forEach { section ->
                        Column(
                            modifier = Modifier.height(
                                (barHeight * (section.pieGraphSection.numStocks * section.pieGraphSection.stockPercentPerSlice)).dp
                            ).fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(2.dp)
                        ) {
                            // Every strip has weight 1, so the section height minus the 2dp gaps
                            // is shared equally. An 80dp section with 4 strips leaves 74dp, or
                            // 18.5dp per strip, all drawn in the section color.
                            repeat(section.pieGraphSection.numStocks) {
                                Spacer(
                                    modifier = Modifier
                                        .weight(1f)
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(2.dp))
                                        .background(color = section.sectionColor)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
