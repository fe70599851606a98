package app.data.graphql

/**
 * CategoryFragment: the category of a question container (read by NameAdapter).
 */
data class CategoryData(
  val name: String
)
