package app.graphql2

data class PartnerOfferTagsFragment(
  val myPartnerTags: MyPartnerTags?
) {
  data class MyPartnerTags(
    val nodes: List<Node?>?
  )

  data class Node(
    val __typename: String,
    val partnerOfferTagFragment: PartnerOfferTagFragment
  )
}
