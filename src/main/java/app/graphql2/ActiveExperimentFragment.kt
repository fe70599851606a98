package app.graphql2

/**
 * The base `ActiveExperimentFragment` model.
 */
data class ActiveExperimentFragment(
  val testName: String,
  val variant: String?,
)
