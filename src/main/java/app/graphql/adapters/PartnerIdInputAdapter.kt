/*
 * Writes a FavoritePartnerInput as GraphQL input JSON; fromJson throws because this input type is
 * never read back.
 */
package app.graphql.adapters

import app.graphql.types.FavoritePartnerInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional.Present
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional

object PartnerIdInputAdapter : Adapter<FavoritePartnerInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FavoritePartnerInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FavoritePartnerInput
  ) {
    // clientMutationId is sent only when Present: Absent omits the key and Present(null) writes
    // null.
    if (value.clientMutationId is Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
    // partnerId is required and is written on every call through StringAdapter, after the optional
    // id.
    writer.name("partnerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.partnerId)
  }
}
