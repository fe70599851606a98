/*
 * Carries a partner bid response plus an optional client mutation id.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class PartnerBidResponseInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val response: PartnerBidResponseInput1
)
