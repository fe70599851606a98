package invest.intro

/**
 * Represents metadata for a set of graphs.
 *
 * @param graphName The name of the graph.
 * @param graphType The type of the graph.
 * @param isLegendAboveBarGraph Whether the legend is above the bar graph.
 * @param graphSections A list of graph sections.
 */
data class GraphsMetaData(
  val graphName: String,
  val graphType: GraphType,
  val isLegendAboveBarGraph: Boolean,
  val graphSections: List<GraphSection>,
)
