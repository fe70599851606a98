/*
 * Converts a PartnerBidEdge between JSON and Kotlin; the edge is an object with a required cursor
 * string and an optional node. In both directions the node goes through the same chain:
 * NullableAdapter, then ObjectAdapter, then ActionTypenameAdapter.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageEdgeAdapter : Adapter<PartnerBidEdge> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
      PartnerBidEdge {
    var cursor: String? = null
    var node: PartnerBidEdge.PartnerBidNode? = null

    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null leaves node null, which the edge accepts, and the true argument makes
        // ObjectAdapter buffer the object before the inner adapter reads it.
        1 -> node = NullableAdapter(ObjectAdapter(ActionTypenameAdapter,
            true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // Only cursor is forced with !!, so an edge without a cursor throws.
    return PartnerBidEdge(
        cursor = cursor!!,
        node = node
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PartnerBidEdge
  ) {
    writer.name("cursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

    writer.name("node")
    NullableAdapter(ObjectAdapter(ActionTypenameAdapter, true)).toJson(writer, customScalarAdapters,
        value.node)
  }

  private val RESPONSE_KEYS = listOf(
      "cursor",
      "node",
  )
}
