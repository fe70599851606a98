/*
 * Immutable pair of a feature string and a user id, both non-null.
 */
package app.data.graphql

data class UserFeatureOptInFragment(
  val feature: String,
  val userId: String
)
