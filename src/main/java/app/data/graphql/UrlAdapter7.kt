/*
 * Reads and writes QuestionFragment.Image2 as a JSON object whose only field is the string "url".
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UrlAdapter7 : Adapter<QuestionFragment.Image2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFragment.Image2 {
      var url: String? = null
      while (true) {
        // For {"url":"u"}, the call returns 0 and stores "u", and the next call finds no match and
        // ends the loop. If "url" appears twice, the last value is kept.
        when (reader.selectName(FIELD_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url!! throws NullPointerException when no "url" key was read.
      return QuestionFragment.Image2(
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionFragment.Image2
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val FIELD_NAMES = listOf("url")
}
