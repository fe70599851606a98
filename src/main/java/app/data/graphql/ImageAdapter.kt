/*
 * Reads and writes QuestionFragment.Image, a JSON object whose only field is a required url
 * string.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageAdapter : Adapter<QuestionFragment.Image> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
      QuestionFragment.Image {
    var url: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only url is ever assigned, and if the object lacks it the local stays null and !! throws.
    return QuestionFragment.Image(
        url = url!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionFragment.Image
  ) {
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }

  private val RESPONSE_KEYS = listOf(
      "url"
  )
}
