/*
 * Converts an error fragment with a message and a string-list path between JSON and its Kotlin
 * object. fromJson() loops over the object's keys and fills locals until selectName reports no
 * further listed name, then builds the object. toJson() writes both fields into an object that the
 * caller has already opened.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see [OAuthCreateUserInvalidTokenErrorFragment]
 */
object ErrorAdapter4 : Adapter<OAuthCreateUserInvalidTokenErrorFragment> {
  /**
   * The branch numbers in fromJson() follow the order of this list, so reordering it means renumbering
   * the when branches.
   */
  private val FIELD_NAMES = listOf("message", "path")

  @Suppress("ControlFlowWithEmptyBody")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OAuthCreateUserInvalidTokenErrorFragment {
    // Both locals start null, so a field absent from the JSON is caught by the !! checks below.
    var message: kotlin.String? = null
    var path: kotlin.collections.List<kotlin.String>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> path = ListAdapter(StringAdapter).fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // A missing message or path makes !! throw NullPointerException rather than return a partial
    // object.
    return OAuthCreateUserInvalidTokenErrorFragment(
      message = message!!,
      path = path!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: OAuthCreateUserInvalidTokenErrorFragment) {

    writer.name("message")
    StringAdapter.toJson(writer,
        customScalarAdapters, value.message)

    writer.name("path")
    ListAdapter(StringAdapter).toJson(writer,
        customScalarAdapters, value.path)
  }
}
