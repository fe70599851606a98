/*
 * Converts an image object holding a single url string to and from JSON. fromJson() keeps reading
 * while selectName matches "url", and toJson() writes that one field into an object the caller has
 * opened.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see [InputDateFragment.Image]
 */
object UrlAdapter5 : Adapter<InputDateFragment.Image> {
  private val FIELD_NAMES = listOf("url")

  @Suppress("ControlFlowWithEmptyBody")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputDateFragment.Image {
    var url: kotlin.String? = null

    while (reader.selectName(FIELD_NAMES) == 0) {
      url = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // An object without a url key leaves url null, so !! throws NullPointerException.
    return InputDateFragment.Image(
      url = url!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: InputDateFragment.Image) {
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
