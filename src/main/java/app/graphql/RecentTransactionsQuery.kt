package app.graphql

import app.data.graphql.TransactionConnectionFragment
import app.graphql.adapter.PageInputAdapter
import app.graphql.adapter.RecentTransactionsAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.i0_2
import graphql.adapter.p_2
import l8.g_2

/**
 * Cursor-pagination arguments. Any of them may be null, and all four are passed to the
 * recentTransactions field unchanged.
 */
data class RecentTransactionsQuery(
  val after: kotlin.String?,
  val before: kotlin.String?,
  val first: Int?,
  val last: Int?
) : i0_2<RecentTransactionsQuery.Data> {
  override fun b(): b_2<Data> = d_2.d(RecentTransactionsAdapter, false)

  /**
   * Variables are written by PageInputAdapter from this instance's four fields.
   */
  override fun a(writer: g_2, customScalarAdapters: p_2):
      Unit = PageInputAdapter.toJson(writer, customScalarAdapters, this)

  override fun c(): kotlin.String = RecentTransactionsDocument.document

  override fun name(): kotlin.String = "RecentTransactions"

  override fun id(): kotlin.String =
      "c7fc12724feeb2f4b885e945525c52639105b9353802042e74d324f5a409364d"

  /**
   * recentTransactions is nullable, so a response may hold no connection at all.
   */
  data class Data(
    val recentTransactions: RecentTransactions?
  ) : i0_2.a_2

  data class RecentTransactions(
    val __typename: kotlin.String,
    val transactionConnectionFragment: TransactionConnectionFragment
  )

  /**
   * The document must hold every fragment reachable from TransactionConnectionFragment (edge,
   * transaction and page info), because GraphQL rejects a spread whose definition is missing. The
   * dollar signs are escaped so Kotlin does not treat them as templates.
   */
  companion object RecentTransactionsDocument {
    val document: kotlin.String =
        "query RecentTransactions(\$after: String, \$before: String, \$first: Int, \$last: Int) { recentTransactions(after: \$after, before: \$before, first: \$first, last: \$last) { __typename ...TransactionConnectionFragment } }  fragment TransactionFragment on Transaction { amount createdAt criteria iconImageUrl id source status explainer tag subtag title updatedAt }  fragment TransactionEdgeFragment on TransactionEdge { cursor node { __typename ...TransactionFragment } }  fragment PageInfoFragment on PageInfo { endCursor hasNextPage hasPreviousPage startCursor }  fragment TransactionConnectionFragment on TransactionConnection { edges { __typename ...TransactionEdgeFragment } nodes { __typename ...TransactionFragment } pageInfo { __typename ...PageInfoFragment } }"
  }
}
