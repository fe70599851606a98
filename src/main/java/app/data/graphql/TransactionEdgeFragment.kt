/*
 * Holds an edge's cursor string and its optional node.
 */
package app.data.graphql

data class TransactionEdgeFragment(
  val cursor: String,
  val node: Node?,
) {
  data class Node(
    val __typename: String,
    val transactionFragment: TransactionFragment,
  )
}
