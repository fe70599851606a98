/*
 * Converts an OAuthCreateUserTokenExpiredErrorFragment between Apollo JSON and the data class,
 * reading a message string and a list of path strings and writing them back in that order.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorAdapter5 : Adapter<OAuthCreateUserTokenExpiredErrorFragment> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "message",
    "path"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuthCreateUserTokenExpiredErrorFragment {
    var message: String? = null
    var path: List<String>? = null
    // Keys may arrive in any order; any selectName result other than 0 or 1 ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> path = ListAdapter(StringAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing or null message or path makes the !! throw, so both fields are required.
    return OAuthCreateUserTokenExpiredErrorFragment(
      message = message!!,
      path = path!!
    )
  }

  /**
   * Writes only name/value pairs, with no beginObject or endObject, so it must run inside an
   * object the caller has opened.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OAuthCreateUserTokenExpiredErrorFragment
  ) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("path")
    ListAdapter(StringAdapter).toJson(writer, customScalarAdapters, value.path)
  }
}
