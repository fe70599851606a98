package invest.intro

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import invest.content.PieGraphSection

/**
 * Represents a section of a graph, containing the section name, color, pie graph section, and an
 * optional additional end padding for the legend.
 *
 * @param sectionName The name of the graph section.
 * @param sectionColor The color associated with the graph section.
 * @param pieGraphSection The pie graph section associated with this graph section.
 * @param legendAdditionalEndPadding The optional additional end padding for the legend, if
 *   applicable.
 * @param graphSectionZoomLineMetaDatas The zoom line metadata of this graph section.
 */
data class GraphSection(
  val sectionName: String,
  val sectionColor: Color,
  val pieGraphSection: PieGraphSection,
  val legendAdditionalEndPadding: Dp? = null,
  val graphSectionZoomLineMetaDatas: List<GraphSectionZoomLineMetaData> = emptyList(),
)
