/*
 * Converts the publishClientEvent result, which holds an errors list and an eventId, between JSON
 * and PublishClientEventMutation.PublishClientEvent. Both fields are optional and stay null when
 * their key is absent or null. Each error element is parsed by ClientEventErrorAdapter inside a
 * buffered ObjectAdapter.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PublishClientEventMutation

object PublishClientEventResultAdapter : Adapter<PublishClientEventMutation.PublishClientEvent> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "errors",
    "eventId"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishClientEventMutation.PublishClientEvent {
    var _errors: List<PublishClientEventMutation.Error>? = null
    var _eventId: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The true flag buffers each error object so that the rewind() in ClientEventErrorAdapter
        // has a copy to go back over. The list may be null, but its elements are not wrapped in
        // NullableAdapter.
        0 -> _errors = NullableAdapter(ListAdapter(ObjectAdapter(ClientEventErrorAdapter, true))).fromJson(reader, customScalarAdapters)
        1 -> _eventId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Example: {"eventId": "e1", "errors": null} yields errors = null and eventId = "e1".
    return PublishClientEventMutation.PublishClientEvent(
      errors = _errors,
      eventId = _eventId
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      PublishClientEventMutation.PublishClientEvent) {
    // Keys are written in RESPONSE_NAMES order, errors first and then eventId.
    writer.name("errors")
    NullableAdapter(ListAdapter(ObjectAdapter(ClientEventErrorAdapter, true))).toJson(writer, customScalarAdapters, value.errors)
    writer.name("eventId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventId)
  }
}
