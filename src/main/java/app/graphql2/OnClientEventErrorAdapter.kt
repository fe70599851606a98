/*
 * Reads and writes the ClientEventError branch of the union. It scans for __typename, rewinds to
 * the start of the same object, and has EventResultAdapter read the whole object into
 * clientEventErrorFragment. toJson writes __typename and then EventResultAdapter's fields into an
 * object the caller has already opened.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OnClientEventErrorAdapter : Adapter<ClientEventUnionErrorsFragment.OnClientEventError> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ClientEventUnionErrorsFragment.OnClientEventError {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this rewind, EventResultAdapter would start after the fields already scanned.
    reader.rewind()
    val clientEventErrorFragment = EventResultAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename fails with a NullPointerException from !!, unlike the
    // IllegalStateException thrown by the union adapters.
    return ClientEventUnionErrorsFragment.OnClientEventError(
          __typename = typename!!,
          clientEventErrorFragment = clientEventErrorFragment
        )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClientEventUnionErrorsFragment.OnClientEventError
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    EventResultAdapter.toJson(writer, customScalarAdapters, value.clientEventErrorFragment)
  }

  const val STABILITY: Int = 8
}
