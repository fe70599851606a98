/*
 * Serializes the placement-for-tag query's variables into a JSON object; it only writes and never
 * reads. Only placementId uses the non-null StringAdapter. tagId, after and before use
 * NullableStringAdapter, and first and last use NullableIntAdapter, so each of these is written as
 * JSON null when absent. The six names are always written in the same order. fromJson always
 * throws.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.OffersForPlacementForTagQuery

object OfferSearchInputAdapter : Adapter<OffersForPlacementForTagQuery> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OffersForPlacementForTagQuery
  ) {
    writer.name("placementId")
    StringAdapter.toJson(writer, customScalarAdapters, value.placementId)
    writer.name("tagId")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.tagId)
    writer.name("after")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.after)
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.before)
    writer.name("first")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.first)
    writer.name("last")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.last)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OffersForPlacementForTagQuery {
    // Input types are never parsed from a response, so a read attempt signals misuse and stops
    // immediately.
    throw IllegalStateException("Input type used in output position")
  }
}
