/*
 * Reads and writes InputListSelectionFragment.Image as a JSON object holding one string field,
 * url, through Apollo's StringAdapter.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// Adapter for InputListSelectionFragment.Image.
object UrlAdapter : Adapter<InputListSelectionFragment.Image> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputListSelectionFragment.Image {
    var url: kotlin.String? = null

    // The loop stops on the first index other than 0, i.e. anything selectName doesn't map to url.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // `url!!` throws NullPointerException when the object had no url field, making it required.
    return InputListSelectionFragment.Image(
      url = url!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InputListSelectionFragment.Image
  ) {
    // Writes only url, the same name fromJson looks for.
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }

  /**
   * Index 0 here is the url branch in fromJson.
   */
  private val FIELD_NAMES: List<String> = listOf("url")
}
