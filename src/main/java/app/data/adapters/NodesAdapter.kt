/*
 * Converts the tag offers object of the placement-for-tag query, whose only field is a nodes
 * array. The element handling is one chained adapter. OfferItemAdapter.obj(true) handles each
 * node, nullable() allows null entries, list() handles the array, and the outer nullable() allows
 * the whole list to be null. The same chain is used for reading and writing.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import offers.OffersForPlacementForTagQuery

object NodesAdapter : Adapter<OffersForPlacementForTagQuery.ForTagOffers> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OffersForPlacementForTagQuery.ForTagOffers {
    var _nodes: List<OffersForPlacementForTagQuery.ForTagNode?>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // obj(true) buffers each node before the inner adapter reads it, which lets that adapter
        // rewind within the node.
        0 -> _nodes = OfferItemAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Unlike a required field, nodes is passed through without !!, so a missing key simply yields
    // null.
    return OffersForPlacementForTagQuery.ForTagOffers(
      nodes = _nodes
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OffersForPlacementForTagQuery.ForTagOffers
  ) {
    writer.name("nodes")
    OfferItemAdapter.obj(true).nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.nodes)
  }

  private val RESPONSE_KEYS: List<String> = listOf("nodes")
}
