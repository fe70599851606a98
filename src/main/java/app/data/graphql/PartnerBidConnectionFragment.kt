/*
 * Models a paged connection: nullable lists of edges and nodes whose elements may also be null,
 * plus required page info. Each entry pairs a __typename with its fragment.
 */
package app.data.graphql

data class PartnerBidConnectionFragment(
  val edges: List<Edge?>?,
  val nodes: List<Node?>?,
  val pageInfo: PageInfo
) {
  data class Edge(
    val __typename: String,
    val partnerBidEdgeFragment: PartnerBidEdge
  )

  data class Node(
    val __typename: String,
    val partnerBidFragment: PartnerBidFragment
  )

  data class PageInfo(
    val __typename: String,
    val pageInfoFragment: PageInfoFragment
  )
}
