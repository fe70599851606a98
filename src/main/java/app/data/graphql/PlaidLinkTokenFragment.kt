/*
 * Holds a link token and its expiry as a Date, both nullable.
 */
package app.data.graphql

import java.util.Date

data class PlaidLinkTokenFragment(
  val expiration: Date?,
  val linkToken: String?
)
