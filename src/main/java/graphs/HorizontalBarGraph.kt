package graphs

import app.theme.SecondaryTextStyles
import app.theme.TextStyleCatalog
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import invest.intro.GraphSection
import invest.intro.GraphSectionZoomLineMetaData
import invest.intro.RectCornerPosition

/**
 * ## Horizontal Bar Graph
 *
 * Each section is drawn as a bar made of `count` equal segments, its width scaled by
 * `count * size` against [barWidth].
 *
 * @param height the height in dp of the row of bars.
 * @param barWidth the width in dp of the graph name and the label rows; each section's bar
 * is this width times the section's `count * size`.
 * @param graphName the name shown as the graph label.
 * @param labelTextAlign the text alignment of [graphName].
 * @param labelStyle the style of [graphName].
 * @param graphSections the sections which make up the graph, drawn in reverse order.
 * nothing is drawn when empty.
 * @param showLabels places the labels above the bars when true, below them when false.
 * @param animate whether each section's label shows its value (`size * count`).
 * @param onPointPressed called, until the graph has finished appearing, with each zoom line
 * metadata of a section and the matching corner (in root coordinates) of a bar segment.
 * @param onFinished called when the appear transition has reached its target state.
 */
@Composable
fun HorizontalBarGraph(
  height: Int,
  barWidth: Int,
  graphName: String,
  labelTextAlign: TextAlign = TextAlign.Start,
  labelStyle: TextStyle = TextStyleCatalog().bodyMedium,
  graphSections: List<GraphSection>,
  showLabels: Boolean = true,
  animate: Boolean = false,
  onPointPressed: (GraphSectionZoomLineMetaData, Offset) -> Unit = { _, _ -> },
  onFinished: () -> Unit = {}
) {
  // nothing is rendered until sections are available
  if (graphSections.isNotEmpty()) {
    // Starts false so that setting the target to true later plays the enter transition rather than
    // showing the bar at once.
    val renderReady = remember { MutableTransitionState(false) }

    // Starts false so corner reports flow during the appear animation. It is kept separate from
    // renderReady, whose target turns true before the animation finishes.
    val visible = remember { mutableStateOf(false) }

    // shows the graph after a short delay
    LaunchedEffect("Delayed Run") {
      // Runs once because the key is constant. The bar waits 250 ms and then expands over 750 ms,
      // so it is fully shown after about 1000 ms.
      val deferred = async(coroutineContext) {
        delay(250)
        renderReady.targetState = true
      }
      deferred.await()
    }

    AnimatedVisibility(
      visibleState = renderReady,
      enter = expandHorizontally(tween(750, easing = LinearEasing)),
    ) {

      // This check runs during composition, so after the transition settles it also runs on every
      // later recomposition, and onFinished is called each time.
      if (transition.currentState == transition.targetState) {
        // Once this is true, the segments stop reporting their corners to onPointPressed.
        visible.value = true

        onFinished()
      }

      Column(
        modifier =
          Modifier
            .width(barWidth.dp)
      ) {
        // graph labels above the bars
        if (showLabels) {
          Text(
            graphName,

            modifier = Modifier.width(barWidth.dp).wrapContentHeight(),

            textAlign = labelTextAlign,

            style = labelStyle
          )

          // separation
          Spacer(modifier = Modifier.size((2).dp))

          LazyRow(
            modifier =
              Modifier
                .wrapContentHeight()
                .width((barWidth).dp),
            horizontalArrangement = Arrangement.SpaceBetween
          ) {
            // The legends are reversed in the same way as the bars, so each legend lines up in
            // order with its bar.
            items(graphSections.reversed()) { section ->
              PieGraphSectionLegend(
                if (animate) section.pieGraphSection.stockPercentPerSlice * section.pieGraphSection.numStocks else null,
                section.sectionColor,
                Modifier
                  .wrapContentWidth()
                  .align(Alignment.CenterHorizontally)
                  .padding(start = 8.dp), // separation
                section.sectionName,
                SecondaryTextStyles.body,
                1,
                paddingEnd = section.legendAdditionalEndPadding
              )
            }
          }

          // Leaves room between the legends and the bars when the labels are placed above.
          Spacer(modifier = Modifier.size(12.dp))
        } // end show labels

        // start bar graph
        Row(
          modifier =
            Modifier
              .wrapContentHeight()
              .height(height.dp),
          horizontalArrangement = Arrangement.spacedBy(2.dp)
        ) {

          // one bar per section
          graphSections.reversed().forEachIndexed { _, section ->
            val availableSpace = section.pieGraphSection.numStocks * section.pieGraphSection.stockPercentPerSlice

            // The bar width is barWidth scaled by count * size. With barWidth 300, count 4 and
            // size 0.05 the bar is 60 dp, split into 4 segments with three 2 dp gaps between them.
            Row(
              modifier = Modifier
                .width((barWidth * availableSpace).dp)
                .fillMaxWidth(),
              horizontalArrangement = Arrangement.spacedBy(2.dp)
            ) {
              // A count of zero draws no segments. The empty bar row still takes a 2 dp gap in the
              // outer row.
              repeat(section.pieGraphSection.numStocks) {
                var positionModifier: Modifier = Modifier
                // weight(1f) on every segment divides the bar's width equally among them.
                val barModifier =
                  Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(2.dp))
                    .background(section.sectionColor)
                // The position callback is attached only when there is metadata to report and the
                // bar has a non-zero width.
                if (section.graphSectionZoomLineMetaDatas.isNotEmpty() && availableSpace > 0.0) {
                  // reports the segment corner matching each zoom line's position
                  positionModifier = positionModifier.onGloballyPositioned { coordinates ->
                    val segmentSize = coordinates.size
                    val segmentWidth = segmentSize.width
                    val segmentHeight = segmentSize.height
                    val position = coordinates.positionInRoot()
                    val left = position.x
                    val top = position.y
                    // These values are in pixels in root coordinates, the same space as
                    // positionInRoot.
                    val right = segmentWidth + left
                    val bottom = segmentHeight + top
                    // Corners are reported only while the bar is still expanding. Each layout pass
                    // during the expansion reports the positions again, so callers get updated
                    // corners until the transition settles.
                    if (!visible.value) {
                      section.graphSectionZoomLineMetaDatas.forEach { metaData ->
                        val corner = when (metaData.rectCornerPositionData) {
                          RectCornerPosition.TopLeft -> Offset(left, top)
                          RectCornerPosition.TopRight -> Offset(right, top)
                          RectCornerPosition.BottomLeft -> Offset(left, bottom)
                          RectCornerPosition.BottomRight -> Offset(right, bottom)
                        }
                        onPointPressed(metaData, corner)
                      }
                    }
                  }
                }
                Spacer(modifier = barModifier.then(positionModifier))
              }
            }
          }
        }

        // graph labels below the bars
        if (!showLabels) {
          // Separates the bars from the labels placed below them.
          Spacer(modifier = Modifier.size(10.dp))

          Text(
            graphName,

            modifier = Modifier.width(barWidth.dp).wrapContentHeight(),

            textAlign = labelTextAlign,

            style = labelStyle
          )

          // separation
          Spacer(modifier = Modifier.size(2.dp))

          LazyRow(
            modifier =
              Modifier
                .wrapContentHeight()
                .width(barWidth.dp),
            horizontalArrangement = Arrangement.SpaceBetween
          ) {
            // The order here is reversed to match the bars above it.
            items(graphSections.reversed()) { section ->
              PieGraphSectionLegend(
                if (animate) section.pieGraphSection.stockPercentPerSlice * section.pieGraphSection.numStocks else null,
                section.sectionColor,
                Modifier
                  .wrapContentWidth()
                  .align(Alignment.CenterHorizontally)
                  .padding(start = 8.dp), // separation
                section.sectionName,
                SecondaryTextStyles.body,
                1,
                paddingEnd = section.legendAdditionalEndPadding
              )
            }
          }
        }
      } // end column
    }
  }
}
