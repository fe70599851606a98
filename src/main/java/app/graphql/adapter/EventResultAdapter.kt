/*
 * Converts an OnClientEventError object that has an optional "errors" list and a required "event"
 * object. Each error element and the event are read through obj(true). That buffers the object so
 * the inner adapter can rewind it, which TypenameResultAdapter does.
 */
package app.graphql.adapter

import app.graphql.PublishBackgroundEventMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object EventResultAdapter : Adapter<PublishBackgroundEventMutation.OnClientEventError> {

  val RESPONSE_NAMES: List<String> = listOf("errors", "event")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PublishBackgroundEventMutation.OnClientEventError {
    var errors: List<PublishBackgroundEventMutation.Error1?>? = null
    var event: PublishBackgroundEventMutation.Event? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The wrappers apply from the inside out. Each element is a buffered object that may be
        // null, the elements form a list, and the whole list may also be null.
        0 -> errors = TypedNodeAdapter4.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        1 -> event = TypenameResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // errors stays null when its key is absent, but a missing "event" makes event!! throw.
    return PublishBackgroundEventMutation.OnClientEventError(errors, event!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      PublishBackgroundEventMutation.OnClientEventError) {
    writer.name("errors")
    // "errors" is written even when the list is null, as JSON null.
    TypedNodeAdapter4.obj(true).nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.errors)

    writer.name("event")
    TypenameResultAdapter.obj(true).toJson(writer, customScalarAdapters,
        value.event)
  }
}
