/*
 * Holds an error's message and its path as a list of strings.
 */
package app.data.graphql

data class OAuthCreateUserExistingOAuthErrorFragment(
  val message: String,
  val path: List<String>
)
