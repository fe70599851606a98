/*
 * Holds a paged transaction connection: nullable lists of edges and of nodes, each item nullable,
 * plus a required PageInfo. Each wrapper pairs __typename with its fragment.
 */
package app.data.graphql

data class TransactionConnectionFragment(
  val edges: List<Edge?>?,
  val nodes: List<Node?>?,
  val pageInfo: PageInfo,
) {
  data class Edge(
    val __typename: String,
    val transactionEdgeFragment: TransactionEdgeFragment,
  )

  data class Node(
    val __typename: String,
    val transactionFragment: TransactionFragment,
  )

  data class PageInfo(
    val __typename: String,
    val pageInfoFragment: PageInfoFragment,
  )
}
