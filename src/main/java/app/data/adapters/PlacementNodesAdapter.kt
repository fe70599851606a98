/*
 * Maps the PlacementOffers object of OffersForPlacementQuery, whose single key nodes is a list of
 * placement entries. Each entry is handed to OffersForPlacementTypenameAdapter inside a buffered
 * ObjectAdapter. toJson writes the list back through the same chain.
 */
package app.data.adapters

import offers.OffersForPlacementQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlacementNodesAdapter : Adapter<OffersForPlacementQuery.PlacementOffers> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OffersForPlacementQuery.PlacementOffers {
    var nodes: List<OffersForPlacementQuery.PlacementNode?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both the list and each of its entries may be null. So "nodes": null gives a null list,
        // and "nodes": [null] gives a list holding one null entry.
        0 -> nodes =
            NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(OffersForPlacementTypenameAdapter, true)))).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return OffersForPlacementQuery.PlacementOffers(
      nodes = nodes
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OffersForPlacementQuery.PlacementOffers,
  ) {
    writer.name("nodes")
    NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(OffersForPlacementTypenameAdapter,
        true)))).toJson(writer, customScalarAdapters, value.nodes)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "nodes",
  )
}
