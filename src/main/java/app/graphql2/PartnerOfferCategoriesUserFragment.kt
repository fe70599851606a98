/*
 * Holds the user fragment as nested data classes: an optional myCategories object with an optional
 * list of nodes, each pairing __typename with a category fragment.
 */
package app.graphql2

data class PartnerOfferCategoriesUserFragment(val myCategories: MyCategories?) {

  data class MyCategories(val nodes: List<CategoryNode>?)

  data class CategoryNode(val typename: String, val partnerOfferCategoriesFragment: PartnerOfferCategoriesFragment) {

    // Reports the response type's own names.
    override fun toString(): String =
      "Node(__typename=$typename, partnerOfferCategoriesFragment=$partnerOfferCategoriesFragment)"
  }
}
