package app.data.graphql

/**
 * Both branches wrap OfferForBidFragment, so shared offer fields come from either.
 */
data class PartnerOfferUnionFragment(
  val __typename: String,
  val onDeal: OnDeal?,
  val onSurvey: OnSurvey?
) {
  data class OnDeal(
    val __typename: String,
    val offerForBidFragment: OfferForBidFragment
  )

  data class OnSurvey(
    val __typename: String,
    val offerForBidFragment: OfferForBidFragment
  )
}
