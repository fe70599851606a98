/*
 * Record pairing a test name with an optional variant and untyped details.
 */
package app.data.graphql

public data class ActiveExperimentFragment(
  public val testName: String,
  public val variant: String?,
  public val details: Any?,
)
