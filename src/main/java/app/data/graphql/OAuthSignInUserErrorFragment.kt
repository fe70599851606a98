/*
 * Models an OAuth sign-in error as a __typename plus three nullable variant wrappers, each
 * carrying its own error fragment. Nothing in the class requires exactly one wrapper to be set, so
 * readers must null-check each.
 */
package app.data.graphql

data class OAuthSignInUserErrorFragment(
  val __typename: kotlin.String,
  val onOAuthSignInNotRegisteredError: OnOAuthSignInNotRegisteredError?,
  val onOAuthSignInUserInvalidTokenError: OnOAuthSignInUserInvalidTokenError?,
  val onOAuthSignInUserTokenExpiredError: OnOAuthSignInUserTokenExpiredError?
) {
  /**
   * Each wrapper repeats __typename alongside its fragment.
   */
  data class OnOAuthSignInNotRegisteredError(
    val __typename: kotlin.String,
    val oAuthSignInNotRegisteredErrorFragment: OAuthSignInNotRegisteredErrorFragment
  )

  data class OnOAuthSignInUserInvalidTokenError(
    val __typename: kotlin.String,
    val oAuthSignInUserInvalidTokenErrorFragment: OAuthSignInUserInvalidTokenErrorFragment
  )

  data class OnOAuthSignInUserTokenExpiredError(
    val __typename: kotlin.String,
    val oAuthSignInUserTokenExpiredErrorFragment: OAuthSignInUserTokenExpiredErrorFragment
  )
}
