package invest.intro

/**
 * Represents the different types of graphs.
 *
 * This sealed class defines three types of graphs: [Bar], [Line], and [Pie]. Each type represents a
 * specific way of visualizing data.
 */
sealed class GraphType {
  /** Represents a bar graph type. */
  object Bar : GraphType()

  /** Represents a pie chart graph type. */
  object Pie : GraphType()

  /** Represents a line graph type. */
  object Line : GraphType()
}
