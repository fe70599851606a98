/*
 * Pairs a required bid id with a required PartnerBidActionChoiceEnum choice.
 */
package app.graphql.input

data class PartnerBidResponseInput1(
  val bidId: String,
  val actionChoice: PartnerBidActionChoiceEnum
)
