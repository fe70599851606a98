/*
 * Holds a parsed category: required id, name, offer list and display metadata, plus an optional
 * priorityOrder. The nested classes model list nodes and metadata.
 */
package app.graphql2

data class SlimPartnerOfferCategoriesFragment(
  val id: String,
  val name: String,
  val myPartnerOffers1: MyPartnerOffers1,
  val displayMetadata: DisplayMetadata,
  val priorityOrder: Int?
) {
  data class Node(
    val __typename: String,
    val slimPartnerOfferUnionFragment: DealOrSurvey
  )

  data class MyPartnerOffers1(
    val nodes: List<Node?>?
  )

  data class DisplayMetadata(
    val __typename: String,
    val partnerOfferCategoryDisplayMetadataFragment: PartnerOfferCategoryDisplayMetadataFragment
  )
}
