/*
 * Holds an error's message and its path as a list of strings, both required.
 */
package app.data.graphql

public data class OAuthCreateUserTokenExpiredErrorFragment(
  public val message: String,
  public val path: List<String>,
)
