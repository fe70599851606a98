/*
 * Reads and writes an event together with its optional error list. fromJson reads the event and
 * errors fields in any order, passing them to EventResultEventAdapter and
 * ErrorEntryVariantAdapter. toJson always writes both names, event first.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EventResultAdapter: Adapter<ClientEventErrorFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientEventErrorFragment {
    var _event: ClientEventErrorFragment.Event? = null
    var _errors: List<ClientEventErrorFragment.Error>? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        // The true flag buffers the event object so that EventResultEventAdapter can rewind over
        // it.
        0 -> _event = ObjectAdapter<ClientEventErrorFragment.Event>(EventResultEventAdapter, true).fromJson(reader, customScalarAdapters)
        // errors may be absent or null and then stays null; each list element is buffered for
        // ErrorEntryVariantAdapter's rewind.
        1 -> _errors = NullableAdapter(ListAdapter(ObjectAdapter<ClientEventErrorFragment.Error>(ErrorEntryVariantAdapter, true))).fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // event is required: the !! throws if that field never appeared.
    return ClientEventErrorFragment(
      event = _event!!,
      errors = _errors
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClientEventErrorFragment) {
    writer.name("event")
    ObjectAdapter<ClientEventErrorFragment.Event>(EventResultEventAdapter, true).toJson(writer, customScalarAdapters, value.event)
    writer.name("errors")
    NullableAdapter(ListAdapter(ObjectAdapter<ClientEventErrorFragment.Error>(ErrorEntryVariantAdapter, true))).toJson(writer, customScalarAdapters, value.errors)
  }

  private val FIELD_NAMES = listOf(
    "event",
    "errors"
  )

  const val STABLE: Int = 8
}
