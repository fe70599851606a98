/*
 * Immutable partner bid result in which only id and partner are required. The offer, reward,
 * active window and container list may all be null. Each nested class pairs a __typename with one
 * reused fragment.
 */
package app.data.graphql

import java.util.Date

data class PartnerBidFragment(
  val id: String,
  val name: String?,
  val partner: Partner,
  val partnerOffer: PartnerOffer?,
  val activeFrom: Date?,
  val activeTo: Date?,
  val reward: Reward?,
  val alteFenContainers: List<AlteFenContainer>?,
) {

  data class Partner(
    val __typename: String,
    val partnerFragment: PartnerFragment,
  )

  data class Reward(
    val __typename: String,
    val partnerBidRewardFragment: PartnerBidRewardFragment,
  )

  data class PartnerOffer(
    val __typename: String,
    val partnerOfferUnionFragment: PartnerOfferUnionFragment,
  )

  data class AlteFenContainer(
    val __typename: String, val questionContainerFragment: QuestionContainerFragment,
  )
}
