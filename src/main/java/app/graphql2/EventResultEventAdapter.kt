/*
 * Reads and writes an event as its __typename plus a client event fragment. fromJson takes
 * __typename in a first pass, rewinds and gives the whole object to ClientEventAdapter. The rewind
 * needs the object buffered, as EventResultAdapter does with its true flag. toJson writes
 * __typename, then that adapter's fields, into the same object.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EventResultEventAdapter: Adapter<ClientEventErrorFragment.Event> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientEventErrorFragment.Event {
    var __typename: String? = null
    while(true) {
      when(reader.selectName(TYPENAME_FIELDS)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    reader.rewind()
    val _clientEventFragment = ClientEventAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename makes the !! below throw.
    return ClientEventErrorFragment.Event(
      __typename = __typename!!,
      clientEventFragment = _clientEventFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClientEventErrorFragment.Event) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ClientEventAdapter.toJson(writer, customScalarAdapters, value.clientEventFragment)
  }

  private val TYPENAME_FIELDS = listOf(
    "__typename"
  )

  const val STABLE: Int = 8
}
