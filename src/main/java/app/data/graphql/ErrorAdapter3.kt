/*
 * Reads and writes ExistingUserErrorFragment as a JSON object with a message string and a path
 * list of strings. fromJson collects both fields in any order and then builds the fragment. toJson
 * writes them as message and then path.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorAdapter3 : Adapter<ExistingUserErrorFragment> {
  private val RESPONSE_KEYS: List<String> = listOf(
    "message",
    "path"
  )



  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ExistingUserErrorFragment {
    var message: String? = null
    var path: List<String>? = null

    // The loop ends at the first selectName result other than 0 or 1.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> path = ListAdapter(StringAdapter)
            .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Both fields are required: if either is missing, its variable stays null and the !! throws
    // NullPointerException.
    return ExistingUserErrorFragment(
      message = message!!,
      path = path!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ExistingUserErrorFragment,
  ) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("path")
    ListAdapter(StringAdapter)
        .toJson(writer, customScalarAdapters, value.path)
  }
}
