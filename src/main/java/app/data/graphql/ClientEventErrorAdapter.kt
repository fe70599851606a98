/*
 * Reads and writes the ClientEventError branch of a client event error union. That branch combines
 * the object's __typename with a fragment that EventResponseAdapter parses from the same object.
 * fromJson first scans the buffered object for __typename, then rewinds and hands the whole object
 * to EventResponseAdapter. toJson writes __typename and lets that adapter add its own fields to
 * the same object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("OverridingDeprecatedMember")
internal object ClientEventErrorAdapter : Adapter<ClientEventUnionErrorsFragment.OnClientEventError> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ClientEventUnionErrorsFragment.OnClientEventError {
    var typename: String? = null
    // the outer object is buffered to read __typename first
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val clientEventErrorFragment = reader.run {
      // rewind returns the reader to the start of the object, because the typename loop has
      // already moved through fields the fragment adapter still needs.
      reader.rewind()
      EventResponseAdapter.fromJson(this, customScalarAdapters)
    }

    // A missing __typename makes the !! below throw NullPointerException.
    return ClientEventUnionErrorsFragment.OnClientEventError(
      __typename = typename!!,
      clientEventErrorFragment = clientEventErrorFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClientEventUnionErrorsFragment.OnClientEventError
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    EventResponseAdapter.toJson(writer, customScalarAdapters, value.clientEventErrorFragment)
  }
}
