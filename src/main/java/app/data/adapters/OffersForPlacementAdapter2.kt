/*
 * Converts the top-level data of the offers-for-placement query, which holds one nullable field,
 * offersForPlacement. Its contents are handled by PlacementNodesAdapter, wrapped in obj() and
 * nullable(). That maps a JSON null to a null field and back. fromJson scans keys until none
 * match, and toJson writes the single name and value.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import offers.OffersForPlacementQuery

object OffersForPlacementAdapter2 : Adapter<OffersForPlacementQuery.Data> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OffersForPlacementQuery.Data {
    var _offersForPlacement: OffersForPlacementQuery.PlacementOffers? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // 0 is the index of offersForPlacement in RESPONSE_KEYS. Any other result ends the loop.
        0 -> _offersForPlacement = PlacementNodesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // With no !!, a missing offersForPlacement key produces a null field rather than an error.
    return OffersForPlacementQuery.Data(
      offersForPlacement = _offersForPlacement
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OffersForPlacementQuery.Data
  ) {
    writer.name("offersForPlacement")
    PlacementNodesAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.offersForPlacement)
  }

  private val RESPONSE_KEYS: List<String> = listOf("offersForPlacement")
}
