/*
 * Serializes the category offers query's variables into a JSON object; it only writes and never
 * reads. toJson always emits six names in a fixed order. categoryId and placementId go through the
 * non-null StringAdapter. after, before, first and last go through nullable adapters, so a null
 * value is still written under its name as JSON null. fromJson always throws.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoryByIdOffersQuery

object CategoryOffersInputAdapter : Adapter<PartnerOfferCategoryByIdOffersQuery> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerOfferCategoryByIdOffersQuery
  ) {
    writer.name("categoryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
    writer.name("placementId")
    StringAdapter.toJson(writer, customScalarAdapters, value.placementId)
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
      PartnerOfferCategoryByIdOffersQuery {
    // Variables are only ever sent out, never parsed back, so any attempt to read this type from a
    // response fails at once.
    throw IllegalStateException("Input type used in output position")
  }
}
