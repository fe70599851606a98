/*
 * Plain data holder pairing a message string with a list of path strings.
 */
package app.data.graphql

data class OAuthCreateUserInvalidTokenErrorFragment(
  val message: String,
  val path: List<String>
)
