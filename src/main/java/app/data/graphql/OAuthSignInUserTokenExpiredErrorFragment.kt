/*
 * Carries an error's message and its path as a list of strings.
 */
package app.data.graphql

public data class OAuthSignInUserTokenExpiredErrorFragment(
    public val message: String,
    public val path: List<String>,
)
