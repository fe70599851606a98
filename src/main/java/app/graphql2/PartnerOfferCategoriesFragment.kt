/*
 * Models a partner offer category from GraphQL: offers, display metadata and an optional priority,
 * each nested part pairing __typename with a fragment.
 */
package app.graphql2

data class PartnerOfferCategoriesFragment(
  val id: String,
  val name: String,
  val myPartnerOffers1: MyPartnerOffers1,
  val displayMetadata: DisplayMetadata,
  val priorityOrder: Int?,
) {
  data class MyPartnerOffers1(
    val nodes: List<Node?>?,
  )

  data class Node(
    val __typename: String,
    val partnerOfferUnionFragment: PartnerOfferUnionFragment,
  )

  data class DisplayMetadata(
    val __typename: String,
    val partnerOfferCategoryDisplayMetadataFragment: PartnerOfferCategoryDisplayMetadataFragment,
  )
}
