/*
 * Converts a connection object between JSON and TransactionConnectionFragment. fromJson matches
 * the keys edges, nodes and pageInfo and hands each value to its own adapter, and toJson writes
 * the same three keys in that order. Edges and nodes may be null as whole lists and also item by
 * item, while pageInfo is required.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageConnectionAdapter : Adapter<TransactionConnectionFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("edges", "nodes", "pageInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TransactionConnectionFragment {
    var edges: List<TransactionConnectionFragment.Edge?>? = null
    var nodes: List<TransactionConnectionFragment.Node?>? = null
    var pageInfo: TransactionConnectionFragment.PageInfo? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // ObjectAdapter with buffered set to true reads each item into memory before its wrapped
        // adapter runs, so that adapter may rewind; the outer NullableAdapter turns a JSON null
        // into a null list.
        0 -> edges = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(StyledButtonAdapter, true)))).fromJson(reader, customScalarAdapters)
        1 -> nodes = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TypenameWithInfoAdapter, true)))).fromJson(reader, customScalarAdapters)
        2 -> pageInfo = ObjectAdapter(FeedWrapperAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing pageInfo key leaves pageInfo null, so pageInfo!! throws NullPointerException.
    return TransactionConnectionFragment(
      edges = edges,
      nodes = nodes,
      pageInfo = pageInfo!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TransactionConnectionFragment
  ) {
    writer.name("edges")
    NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(StyledButtonAdapter, true)))).toJson(writer, customScalarAdapters, value.edges)
    writer.name("nodes")
    NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TypenameWithInfoAdapter, true)))).toJson(writer, customScalarAdapters, value.nodes)
    writer.name("pageInfo")
    ObjectAdapter(FeedWrapperAdapter, true).toJson(writer,
        customScalarAdapters, value.pageInfo)
  }
}
