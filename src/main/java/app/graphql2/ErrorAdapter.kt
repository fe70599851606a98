/*
 * Maps ErrorFragment to and from JSON with two required fields, message and path. fromJson fills
 * them by their index in RESPONSE_NAMES, and toJson writes them back in the same order.
 */
package app.graphql2

import app.data.graphql.ErrorFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorAdapter : Adapter<ErrorFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ErrorFragment {
    var _message: String? = null
    var _path: List<String>? = null

    // Begin scan
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
        // path is read as a list of strings element by element, so
        // {"message":"x","path":["a","b"]} gives path [a, b]. If either key is missing, the !! in
        // the constructor call throws.
        1 -> _path = ListAdapter(StringAdapter).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // End scan

    return ErrorFragment(
        message = _message!!,
        path = _path!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ErrorFragment,
  ) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.message)

    writer.name("path")
    ListAdapter(StringAdapter).toJson(writer, customScalarAdapters,
        value.path)
  }


  private val RESPONSE_NAMES: List<String> = listOf("message", "path")
}
