/*
 * Converts the publishClientEvent mutation's data object, in which publishClientEvent is an
 * optional payload decoded by ErrorsAndEventIdAdapter. NullableAdapter turns a JSON null into a
 * null payload. ObjectAdapter is passed false here, so, unlike the fragment adapters wrapped with
 * true, the payload is not buffered before ErrorsAndEventIdAdapter reads it.
 */
package app.graphql.adapter

import app.graphql.PublishClientEventMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PublishClientEventAdapter : Adapter<PublishClientEventMutation.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishClientEventMutation.Data {
    var _publishClientEvent: PublishClientEventMutation.PublishClientEventPayload? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _publishClientEvent = NullableAdapter(ObjectAdapter(ErrorsAndEventIdAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No !! is applied, so an absent field also yields a null payload.
    return PublishClientEventMutation.Data(
      publishClientEvent = _publishClientEvent
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublishClientEventMutation.Data) {
    writer.name("publishClientEvent")
    // This uses the same wrapper chain as fromJson, so a null payload is written as JSON null.
    NullableAdapter(ObjectAdapter(ErrorsAndEventIdAdapter, false)).toJson(writer, customScalarAdapters, value.publishClientEvent)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "publishClientEvent"
  )
}
