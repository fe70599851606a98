/*
 * Maps a JSON object holding one required url string to InputAdministrativeAreaFragment.Image and
 * back.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UrlAdapter2 : Adapter<InputAdministrativeAreaFragment.Image> {
  private val RESPONSE_NAMES: List<String> = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputAdministrativeAreaFragment.Image {
    var url: String? = null
    // Only index 0 stores url; a repeated key keeps its last value, and any other result ends the
    // read.
    while (true) {
      if (reader.selectName(RESPONSE_NAMES) == 0) {
        url = StringAdapter.fromJson(reader, customScalarAdapters)
      } else break
    }

    // A missing url throws a NullPointerException here.
    return InputAdministrativeAreaFragment.Image(
      url = url!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputAdministrativeAreaFragment.Image,
  ) {
    // The enclosing object is opened by the caller, so only the url name and value are written.
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
