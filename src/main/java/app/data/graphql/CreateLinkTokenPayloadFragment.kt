/*
 * Carries a nullable link token and a nullable list of nullable errors, each wrapping __typename
 * with a fragment.
 */
package app.data.graphql

data class CreateLinkTokenPayloadFragment(
  val linkToken: LinkToken?,
  val errors: List<Error?>?
) {
  data class LinkToken(
    val __typename: String,
    val plaidLinkTokenFragment: PlaidLinkTokenFragment
  )

  data class Error(
    val __typename: String,
    val errorFragment: ErrorFragment
  )
}
