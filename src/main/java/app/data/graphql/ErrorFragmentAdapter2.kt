/*
 * Converts an OAuthSignInUserInvalidTokenErrorFragment to and from JSON. fromJson reads names
 * until selectName gives an index outside the list, and then builds the object. toJson writes both
 * fields back as name/value pairs.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ErrorFragmentAdapter2 : Adapter<OAuthSignInUserInvalidTokenErrorFragment> {
  /**
   * Each name's position in this list is the index that selectName returns, so the list must stay
   * in step with the when cases below.
   */
  private val RESPONSE_NAMES: List<String> = listOf("message", "path")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuthSignInUserInvalidTokenErrorFragment {
    var _message: String? = null
    var _path: List<String>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _path = ListAdapter(StringAdapter).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Both fields are required: if either one never appeared, the !! throws instead of building a
    // partial object. For example, {"message":"x","path":["a","b"]} gives message "x" and path
    // ["a","b"].
    return OAuthSignInUserInvalidTokenErrorFragment(
      message = _message!!,
      path = _path!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OAuthSignInUserInvalidTokenErrorFragment
  ) {
    // Only the two fields are written here, and the object's braces are left to whoever calls
    // toJson.
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("path")
    ListAdapter(StringAdapter).toJson(writer, customScalarAdapters, value.path)
  }
}
