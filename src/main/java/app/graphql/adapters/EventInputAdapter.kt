/*
 * Writes a ClientEventInput as GraphQL input JSON, and fromJson always throws because the type is
 * only sent. toJson emits only names and values; the enclosing object is opened and closed by the
 * obj() wrapper where the adapter is used.
 */
package app.graphql.adapters

import app.graphql.types.ClientEventInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional.Present
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional

object EventInputAdapter : Adapter<ClientEventInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ClientEventInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClientEventInput
  ) {
    // requestId and name are required, so they are written on every call and before any optional
    // field.
    writer.name("requestId")
    StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    // Optional fields are written only when Present: Absent leaves the key out, while
    // Present(null) writes an explicit JSON null.
    if (value.partnerOfferId is Present) {
      writer.name("partnerOfferId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.partnerOfferId)
    }
    if (value.servedImpressionId is Present) {
      writer.name("servedImpressionId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.servedImpressionId)
    }
    if (value.partnerId is Present) {
      writer.name("partnerId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.partnerId)
    }
    if (value.adId is Present) {
      writer.name("adId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.adId)
    }
    if (value.adType is Present) {
      writer.name("adType")
      // adType goes through AdTypeAdapter, so a non-null value is written as its rawValue string.
      AdTypeAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.adType)
    }
    if (value.data is Present) {
      writer.name("data")
      // data uses NullableAnyAdapter, which writes whatever map, list or scalar the value holds.
      NullableAnyAdapter.optional().toJson(writer, customScalarAdapters, value.data)
    }
  }
}
