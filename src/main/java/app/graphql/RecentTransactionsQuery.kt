/*
 * Describes the RecentTransactions query, which takes four optional cursor-paging arguments.
 * PageInputAdapter writes them as variables, and RecentTransactionsAdapter reads the reply into
 * Data. The connection is kept whole as TransactionConnectionFragment together with its
 * __typename. Callers reach edges, nodes and pageInfo through that fragment rather than through
 * fields declared here.
 */
package app.graphql

import app.data.graphql.TransactionConnectionFragment
import app.graphql.adapter.PageInputAdapter
import app.graphql.adapter.RecentTransactionsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * Each argument is nullable, matching the nullable $after, $before, $first and $last variables
 * declared in the document, and each is passed straight into recentTransactions.
 */
data class RecentTransactionsQuery(
  val after: kotlin.String?,
  val before: kotlin.String?,
  val first: Int?,
  val last: Int?
) : Query<RecentTransactionsQuery.Data> {
  override fun adapter(): Adapter<Data> = ObjectAdapter(RecentTransactionsAdapter, false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = PageInputAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): kotlin.String = RecentTransactionsDocument.document

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): kotlin.String = "RecentTransactions"

  override fun id(): kotlin.String =
      "c7fc12724feeb2f4b885e945525c52639105b9353802042e74d324f5a409364d"

  data class Data(
    val recentTransactions: RecentTransactions?
  ) : Query.Data

  /**
   * recentTransactions itself may be null in Data, but once present it always carries both a
   * __typename and the fragment.
   */
  data class RecentTransactions(
    val __typename: kotlin.String,
    val transactionConnectionFragment: TransactionConnectionFragment
  )

  companion object RecentTransactionsDocument {
    /**
     * The document includes every fragment the selection reaches, nested from
     * TransactionConnectionFragment down to TransactionEdgeFragment, TransactionFragment and
     * PageInfoFragment, so the server can resolve the spreads from this one string.
     */
    val document: kotlin.String =
        "query RecentTransactions(\$after: String, \$before: String, \$first: Int, \$last: Int) { recentTransactions(after: \$after, before: \$before, first: \$first, last: \$last) { __typename ...TransactionConnectionFragment } }  fragment TransactionFragment on Transaction { amount createdAt criteria iconImageUrl id source status explainer tag subtag title updatedAt }  fragment TransactionEdgeFragment on TransactionEdge { cursor node { __typename ...TransactionFragment } }  fragment PageInfoFragment on PageInfo { endCursor hasNextPage hasPreviousPage startCursor }  fragment TransactionConnectionFragment on TransactionConnection { edges { __typename ...TransactionEdgeFragment } nodes { __typename ...TransactionFragment } pageInfo { __typename ...PageInfoFragment } }"
  }
}
