/*
 * Maps a JSON error object with a required message string and a required path list of strings to
 * and from OAuthCreateUserExistingOAuthErrorFragment. fromJson accepts the two fields in either
 * order, and toJson writes them back as message then path.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ErrorAdapter2 : Adapter<OAuthCreateUserExistingOAuthErrorFragment> {
  private val keys = listOf(
    "message",
    "path",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OAuthCreateUserExistingOAuthErrorFragment {
    var message: String? = null
    var path: List<String>? = null

    while (true) {
      // Indexes 0 and 1 follow the order of keys, so reordering that list means swapping these
      // branches; any other result from selectName ends the loop.
      when (reader.selectName(keys)) {
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> path = ListAdapter(StringAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required: if either key never appeared, its !! throws NullPointerException
    // instead of building a partial fragment.
    return OAuthCreateUserExistingOAuthErrorFragment(
      message = message!!,
      path = path!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OAuthCreateUserExistingOAuthErrorFragment,
  ) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)

    writer.name("path")
    ListAdapter(StringAdapter).toJson(writer, customScalarAdapters, value.path)
  }
}
