/*
 * Converts InputPostalCodeFragment.Image to and from JSON with a single required url string, the
 * same shape ArtifactUrlAdapter handles for InputBooleanFragment.Image.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ImageUrlAdapter : Adapter<InputPostalCodeFragment.Image> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "url",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputPostalCodeFragment.Image {
    var url: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // When the url key is missing, the local stays null and the !! throws NullPointerException, so
    // every Image built here carries a url.
    return InputPostalCodeFragment.Image(
      url = url!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InputPostalCodeFragment.Image,
  ) {
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
