/*
 * Reads and writes ErrorFragment as a JSON object with a "message" string and a "path" string
 * array. The fields may arrive in any order because selectName matches them by name. Both must be
 * present, or the !! in fromJson throws NullPointerException.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorFragmentAdapter4 : Adapter<ErrorFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorFragment {
      var message: String? = null
      var path: List<String>? = null
      while (true) {
        // For {"path":["a","b"],"message":"m"}, the first call returns 1 and stores ["a","b"], and
        // the next returns 0 and stores "m".
        when (reader.selectName(FIELD_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          // list adapter wrapping the string adapter
          1 -> path = ListAdapter(StringAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ErrorFragment(
        message = message!!,
        path = path!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ErrorFragment
    ) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("path")
      ListAdapter(StringAdapter).toJson(writer, customScalarAdapters, value.path)
    }

    private val FIELD_NAMES = listOf("message", "path")
}
