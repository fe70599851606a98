/*
 * Converts AdMraidVersion to and from its GraphQL string form. fromJson reads a string, with !!
 * turning a null read into an exception, and maps it through fromRawValue; toJson writes rawValue
 * back.
 */
package app.graphql.adapters

import app.graphql.types.AdMraidVersion
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AdMraidVersionAdapter : Adapter<AdMraidVersion> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdMraidVersion {
    val rawValue = reader.nextString()!!
    return AdMraidVersion.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdMraidVersion
  ) {
    writer.value(value.rawValue)
  }
}
