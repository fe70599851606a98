/*
 * Models the error result of OAuth user creation as a type name plus one nullable branch per known
 * error kind. Each branch holds that kind's type name and its detail fragment.
 */
package app.data.graphql

data class OAuthCreateUserErrorFragment(
  val __typename: String,
  val onOAuthCreateUserExistingOAuthError: OnOAuthCreateUserExistingOAuthError?,
  val onOAuthCreateUserExistingUserError: OnOAuthCreateUserExistingUserError?,
  val onOAuthCreateUserInvalidTokenError: OnOAuthCreateUserInvalidTokenError?,
  val onOAuthCreateUserTokenExpiredError: OnOAuthCreateUserTokenExpiredError?
) {
  data class OnOAuthCreateUserExistingOAuthError(
    val __typename: String,
    val oAuthCreateUserExistingOAuthErrorFragment: OAuthCreateUserExistingOAuthErrorFragment
  )

  /**
   * Unlike its siblings, this branch's field holds the shared ExistingUserErrorFragment type
   * rather than an OAuth-prefixed one.
   */
  data class OnOAuthCreateUserExistingUserError(
    val __typename: String,
    val oAuthCreateUserExistingUserErrorFragment: ExistingUserErrorFragment
  )

  data class OnOAuthCreateUserInvalidTokenError(
    val __typename: String,
    val oAuthCreateUserInvalidTokenErrorFragment: OAuthCreateUserInvalidTokenErrorFragment
  )

  data class OnOAuthCreateUserTokenExpiredError(
    val __typename: String,
    val oAuthCreateUserTokenExpiredErrorFragment: OAuthCreateUserTokenExpiredErrorFragment
  )
}
