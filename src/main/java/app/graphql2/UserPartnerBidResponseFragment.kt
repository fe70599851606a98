/*
 * Bid response with action choice, id and three required timestamps.
 */
package app.graphql2

import app.graphql.types.ActionChoice
import java.util.Date

data class UserPartnerBidResponseFragment(
  val actionChoice: ActionChoice,
  val actionTakenAt: Date,
  val createdAt: Date,
  val id: String,
  val updatedAt: Date
)
