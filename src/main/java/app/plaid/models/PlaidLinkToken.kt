/*
 * Link token with its expiry; a null fragment gives both fields null.
 */
package app.plaid.models

import app.data.graphql.PlaidLinkTokenFragment
import java.util.Date

data class PlaidLinkToken(
  val expiration: Date?,
  val linkToken: String?
) {
  constructor(
      fragment: PlaidLinkTokenFragment?
  ) : this(expiration = fragment?.expiration, linkToken = fragment?.linkToken)
}
