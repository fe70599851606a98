package app.graphql2

/**
 * SlimPartnerOfferUnionFragment: a partner offer read as a slim deal or as a survey, chosen by
 * __typename (AdUnionAdapter).
 */
data class DealOrSurvey(
  val __typename: String,
  val onDeal: OnDeal?,
  val onSurvey: OnSurvey?
) {
  data class OnDeal(
    val __typename: String,
    val slimDealFragment: SlimDealFragment
  )

  data class OnSurvey(
    val __typename: String,
    val surveyFragment: SurveyFragment
  )
}
