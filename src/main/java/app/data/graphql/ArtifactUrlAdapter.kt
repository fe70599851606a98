/*
 * Converts InputBooleanFragment.Image to and from JSON, where url is its single required field:
 * fromJson collects url by name, and toJson writes it back under the same key.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ArtifactUrlAdapter : Adapter<InputBooleanFragment.Image> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "url",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputBooleanFragment.Image {
    var url: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing url key leaves url null, so the !! throws NullPointerException instead of building
    // an Image.
    return InputBooleanFragment.Image(
      url = url!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InputBooleanFragment.Image,
  ) {
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
