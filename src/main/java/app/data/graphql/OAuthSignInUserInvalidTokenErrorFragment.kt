/*
 * Immutable value pairing a message string with a list of path strings.
 */
package app.data.graphql

data class OAuthSignInUserInvalidTokenErrorFragment(val message: String, val path: List<String>)
