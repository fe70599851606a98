/*
 * Holds __typename plus optional OnDeal and OnSurvey wrappers, each with its own fragment.
 */
package app.graphql2

data class PartnerOfferUnionFragment(
  val __typename: String,
  val onDeal: OnDeal?,
  val onSurvey: OnSurvey?
) {
  data class OnDeal(
    val __typename: String,
    val dealFragment: DealFragment
  )

  data class OnSurvey(
    val __typename: String,
    val surveyFragment: SurveyFragment
  )
}
