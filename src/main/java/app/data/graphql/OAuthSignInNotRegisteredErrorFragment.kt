/*
 * Holds a message and a path of strings, the same two fields that ErrorFragment has.
 */
package app.data.graphql

data class OAuthSignInNotRegisteredErrorFragment(
  val message: String,
  val path: List<String>
)
