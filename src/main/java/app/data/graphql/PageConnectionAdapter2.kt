/*
 * Converts a PartnerBidConnectionFragment to and from Apollo JSON with three fields: edges and
 * nodes are nullable lists that may hold null entries, and pageInfo is required. Each field's
 * adapter chain is built anew on every call, and no state is kept between calls.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageConnectionAdapter2 : Adapter<PartnerBidConnectionFragment> {
  private val fieldNames = listOf<String>("edges", "nodes", "pageInfo")

  const val version: Int = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerBidConnectionFragment {
    // All three start null, so edges or nodes absent from the JSON stay null, while an absent
    // pageInfo fails at the !! below with NullPointerException.
    var edges: List<PartnerBidConnectionFragment.Edge?>? = null
    var nodes: List<PartnerBidConnectionFragment.Node?>? = null
    var pageInfo: PartnerBidConnectionFragment.PageInfo? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // Keep this adapter chain identical to the one toJson() uses for the same field.
        0 -> edges =
            NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(NodeAdapter,
            true)))).fromJson(reader, customScalarAdapters)
        1 -> nodes =
            NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(StatusWrapperAdapter,
            true)))).fromJson(reader, customScalarAdapters)
        // pageInfo has no NullableAdapter wrapper, unlike edges and nodes, because the fragment
        // requires it.
        2 -> pageInfo = ObjectAdapter(TypenameFragmentAdapter4,
            true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PartnerBidConnectionFragment(
      edges = edges,
      nodes = nodes,
      pageInfo = pageInfo!!
    )
  }

  /**
   * Writes all three names every time: null edges or nodes come out as JSON null, and null entries
   * inside either list are written as null elements.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PartnerBidConnectionFragment,
  ) {
    writer.name("edges")
    NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(NodeAdapter,
        true)))).toJson(writer, customScalarAdapters, value.edges)
    writer.name("nodes")
    NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(StatusWrapperAdapter,
        true)))).toJson(writer, customScalarAdapters, value.nodes)
    writer.name("pageInfo")
    ObjectAdapter(TypenameFragmentAdapter4, true).toJson(writer, customScalarAdapters,
        value.pageInfo)
  }
}
