/*
 * Converts PartnerOfferCtaClickBehavior to and from its GraphQL string form. fromJson reads a
 * string, with !! turning a null read into an exception, and maps it through fromRawValue; toJson
 * writes rawValue back.
 */
package app.graphql.adapters

import app.graphql.types.PartnerOfferCtaClickBehavior
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PartnerOfferCtaClickBehaviorAdapter : Adapter<PartnerOfferCtaClickBehavior> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerOfferCtaClickBehavior {
    val rawValue = reader.nextString()!!
    return PartnerOfferCtaClickBehavior.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerOfferCtaClickBehavior
  ) {
    writer.value(value.rawValue)
  }
}
