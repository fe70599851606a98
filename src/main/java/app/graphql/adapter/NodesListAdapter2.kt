/*
 * Converts the availableBids object of AvailableBidsCountQuery, whose only field, nodes, is read
 * element by element through IdAdapter.
 */
package app.graphql.adapter

import app.graphql.AvailableBidsCountQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodesListAdapter2: Adapter<AvailableBidsCountQuery.AvailableBids> {
  private val RESPONSE_NAMES: List<String> = listOf("nodes")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AvailableBidsCountQuery.AvailableBids {
    var _nodes: List<AvailableBidsCountQuery.Node?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Nullability sits at two levels: nodes may be null or absent, and each entry may be null,
        // so an array of one object and one null yields a two-element list ending in null.
        0 -> _nodes = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(IdAdapter,
            false)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AvailableBidsCountQuery.AvailableBids(
      nodes = _nodes
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableBidsCountQuery.AvailableBids) {
    writer.name("nodes")
    // The same adapter chain writes the list, so a null entry is written back as JSON null.
    NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(IdAdapter, false)))).toJson(writer, customScalarAdapters, value.nodes)
  }
}
