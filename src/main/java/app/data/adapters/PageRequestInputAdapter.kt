/*
 * Writes the variables of OffersForPlacementQuery: a required placementId plus the after, before,
 * first and last paging values. fromJson always throws, because these values only travel out with
 * the request.
 */
package app.data.adapters

import offers.OffersForPlacementQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageRequestInputAdapter : Adapter<OffersForPlacementQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OffersForPlacementQuery {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OffersForPlacementQuery,
  ) {
    writer.name("placementId")
    StringAdapter.toJson(writer, customScalarAdapters, value.placementId)
    writer.name("after")
    // Each optional value is written even when null, so the output always carries all five keys,
    // for example "after": null when no cursor is set.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
    writer.name("first")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.first)
    writer.name("last")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.last)
  }
}
