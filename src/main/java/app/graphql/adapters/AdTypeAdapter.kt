/*
 * Converts AdType to and from its GraphQL string form. fromJson reads a string, with !! turning a
 * null read into an exception, and maps it through fromRawValue; toJson writes rawValue.
 */
package app.graphql.adapters

import app.graphql.types.AdType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AdTypeAdapter : Adapter<AdType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdType {
    val rawValue = reader.nextString()!!
    return AdType.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdType
  ) {
    writer.value(value.rawValue)
  }
}
