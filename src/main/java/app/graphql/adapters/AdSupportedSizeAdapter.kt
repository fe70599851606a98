/*
 * Converts AdSupportedSize to and from its GraphQL string form. fromJson reads a string, with !!
 * turning a null read into an exception, and maps it through fromRawValue; toJson writes rawValue
 * back.
 */
package app.graphql.adapters

import app.graphql.types.AdSupportedSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AdSupportedSizeAdapter : Adapter<AdSupportedSize> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdSupportedSize {
    val rawValue = reader.nextString()!!
    return AdSupportedSize.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdSupportedSize
  ) {
    writer.value(value.rawValue)
  }
}
