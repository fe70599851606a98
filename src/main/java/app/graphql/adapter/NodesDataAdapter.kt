/*
 * Reads and writes the RecentTransactions object of TransactionTagsQuery, whose only field, nodes,
 * is an optional list of optional tag nodes. Each node is handed to TagSubtagAdapter inside
 * ObjectAdapter, which supplies the object braces around the tag and subtag pairs.
 */
package app.graphql.adapter

import app.graphql.TransactionTagsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object NodesDataAdapter : Adapter<TransactionTagsQuery.RecentTransactions> {

  private val RESPONSE_NAMES = listOf("nodes")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): TransactionTagsQuery.RecentTransactions {
    // Left null when the key is missing, so a response without nodes yields RecentTransactions
    // with nodes = null rather than failing.
    var nodes: List<TransactionTagsQuery.Node?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nodes is a list wrapped in adapters on both sides. The same nesting must be used in toJson.
        0 -> nodes =
          NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TagSubtagAdapter, false)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return TransactionTagsQuery.RecentTransactions(
      nodes = nodes
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TransactionTagsQuery.RecentTransactions
  ) {
    with(writer) {
      name("nodes")
      // The outer NullableAdapter writes JSON null for a null list, and the inner one does the
      // same for each element, so null and [null] stay distinct.
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TagSubtagAdapter, false)))).toJson(this, customScalarAdapters, value.nodes)
    }
  }
}
