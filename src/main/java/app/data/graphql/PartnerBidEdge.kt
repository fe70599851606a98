/*
 * Pairs a pagination cursor with an optional partner bid node, which carries its __typename and a
 * PartnerBidFragment.
 */
package app.data.graphql

data class PartnerBidEdge(
  val cursor: String,
  val node: PartnerBidNode?
) {
  override fun toString(): String = "PartnerBidEdgeFragment(cursor=$cursor, node=$node)"

  /**
   * Exists only when the edge has a node; the cursor is always present.
   */
  data class PartnerBidNode(
    val __typename: String,
    val partnerBidFragment: PartnerBidFragment
  ) {
    override fun toString(): String =
        "Node(__typename=${__typename}, partnerBidFragment=$partnerBidFragment)"
  }
}
