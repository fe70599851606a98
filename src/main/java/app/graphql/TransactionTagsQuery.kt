/*
 * Defines the TransactionTags query, which pages through recent transactions and reads only each
 * node's tag and subtag. PaginationInputAdapter sends the four constructor fields as the paging
 * variables, and RecentTransactionsAdapter2 decodes the reply into Data.
 */
package app.graphql

import app.graphql.adapter.PaginationInputAdapter
import app.graphql.adapter.RecentTransactionsAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * All four arguments are nullable and map one-to-one onto the $after, $before, $first and $last
 * variables. Because this is a data class, two queries built with the same arguments are equal.
 */
data class TransactionTagsQuery(
  val after: String?,
  val before: String?,
  val first: Int?,
  val last: Int?,
) : Query<TransactionTagsQuery.Data> {
  override fun id(): String = "f594c3e26c65e2ae39ece3887cb743e61d965d27e29d96b783305c162067d4a7"

  override fun document(): String = TransactionTagsQuery.Document.queryText()

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "TransactionTags"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PaginationInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<TransactionTagsQuery.Data> =
      RecentTransactionsAdapter2.obj()

  companion object Document {
    fun queryText(): String =
        "query TransactionTags(\$after: String, \$before: String, \$first: Int, \$last: Int) { recentTransactions(after: \$after, before: \$before, first: \$first, last: \$last) { nodes { tag subtag } } }"
  }

  data class Data(
    val recentTransactions: RecentTransactions?,
  ) : Query.Data

  /**
   * Nulls can occur at every level: the connection, its nodes list, each node, and each tag or
   * subtag.
   */
  data class RecentTransactions(
    val nodes: List<Node?>?,
  )

  data class Node(
    val tag: String?,
    val subtag: String?,
  )
}
