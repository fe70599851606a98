/*
 * Converts PartnerOfferType to and from its GraphQL string form. fromJson reads a string, with !!
 * turning a null read into an exception, and maps it through fromRawValue; toJson writes rawValue.
 */
package app.graphql.adapters

import app.graphql.types.PartnerOfferType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PartnerOfferTypeAdapter : Adapter<PartnerOfferType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerOfferType {
    val rawValue = reader.nextString()!!
    return PartnerOfferType.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerOfferType
  ) {
    writer.value(value.rawValue)
  }
}
