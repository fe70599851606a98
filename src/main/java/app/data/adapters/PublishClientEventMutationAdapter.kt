package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PublishClientEventMutation

/**
 * Maps the top-level data object of the single-event publish mutation to
 * PublishClientEventMutation.Data and back. Its one field, "publishClientEvent", may be a JSON
 * null, which gives null. Otherwise ObjectAdapter opens the object and hands its fields to
 * PublishClientEventResultAdapter.
 */
object PublishClientEventMutationAdapter : Adapter<PublishClientEventMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "publishClientEvent"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishClientEventMutation.Data {
    var _publishClientEvent: PublishClientEventMutation.PublishClientEvent? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The same NullableAdapter wrapper is used in toJson(); change both together.
        0 -> _publishClientEvent = NullableAdapter(ObjectAdapter(PublishClientEventResultAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No !! is applied, so a response that lacks "publishClientEvent" still builds Data, with a
    // null field.
    return PublishClientEventMutation.Data(
      publishClientEvent = _publishClientEvent
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      PublishClientEventMutation.Data) {
    // The key and adapter chain must match fromJson() for the written JSON to be readable again.
    writer.name("publishClientEvent")
    NullableAdapter(ObjectAdapter(PublishClientEventResultAdapter, false)).toJson(writer, customScalarAdapters, value.publishClientEvent)
  }
}
