/*
 * Converts OAuthSignInNotRegisteredErrorFragment to and from a JSON object with a required message
 * string and a required path given as an array of strings.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorAdapter6 : Adapter<OAuthSignInNotRegisteredErrorFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
      OAuthSignInNotRegisteredErrorFragment {
    var message: String? = null
    var path: List<String>? = null

    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        // Reads a JSON array element by element with StringAdapter into a List<String>.
        1 -> path = ListAdapter(StringAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both !! throw when message or path was never read, so an incomplete error object fails
    // instead of yielding a fragment.
    return OAuthSignInNotRegisteredErrorFragment(
        message = message!!,
        path = path!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OAuthSignInNotRegisteredErrorFragment
  ) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)

    writer.name("path")
    ListAdapter(StringAdapter).toJson(writer, customScalarAdapters, value.path)
  }

  private val RESPONSE_KEYS = listOf(
      "message",
      "path"
  )
}
