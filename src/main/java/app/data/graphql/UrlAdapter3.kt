/*
 * Converts an image object that holds one required url string to
 * InputButtonSelectionFragment.Image and back.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("OverridingDeprecatedMember")
internal object UrlAdapter3 : Adapter<InputButtonSelectionFragment.Image> {
  private val RESPONSE_NAMES: List<String> = listOf("url")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputButtonSelectionFragment.Image {
    // The loop keeps only url; if it never appears, url stays null and the !! below throws
    // NullPointerException instead of building an image.
    var url: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return InputButtonSelectionFragment.Image(
      url = url!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputButtonSelectionFragment.Image
  ) {
    // Only the url pair is written; the caller supplies the surrounding object.
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
