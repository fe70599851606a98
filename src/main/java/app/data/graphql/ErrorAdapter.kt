/*
 * Converts OAuthSignInUserTokenExpiredErrorFragment to and from its JSON fields message and path.
 * Both fields are required, and path is a list of non-null strings read and written through
 * ListAdapter over StringAdapter.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ErrorAdapter : Adapter<OAuthSignInUserTokenExpiredErrorFragment> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "message",
    "path",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OAuthSignInUserTokenExpiredErrorFragment {
    var message: String? = null
    // Example: {"message": "m", "path": ["a", "b"]} gives path listOf("a", "b"), and an empty
    // array gives an empty list.
    var path: List<String>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        // list of strings
        1 -> path = ListAdapter(StringAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If either key is absent, its local stays null and the matching !! throws
    // NullPointerException.
    return OAuthSignInUserTokenExpiredErrorFragment(
      message = message!!,
      path = path!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OAuthSignInUserTokenExpiredErrorFragment,
  ) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("path")
    ListAdapter(StringAdapter).toJson(writer, customScalarAdapters, value.path)
  }
}
