package app.graphql.adapters

import app.graphql.types.AdSupportedSize
import graphql.adapter.Adapter
import graphql.adapter.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AdSupportedSizeAdapter : Adapter<AdSupportedSize> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdSupportedSize {
    // A JSON null fails the non-null assertion; strings go through safeValueOf.
    val rawValue = reader.nextString()!!
    return AdSupportedSize.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdSupportedSize
  ) {
    // The raw string is written back unchanged.
    writer.value(value.rawValue)
  }
}
