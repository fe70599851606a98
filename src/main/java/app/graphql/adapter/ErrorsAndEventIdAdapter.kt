/*
 * Converts the publish-client-event payload: an optional "errors" array and an optional "eventId"
 * string. fromJson matches each key by its index in RESPONSE_NAMES and assigns it to its local, so
 * the two known keys may arrive in either order. toJson writes them back errors first, then
 * eventId, into an object the caller has opened.
 */
package app.graphql.adapter

import app.graphql.PublishClientEventMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ErrorsAndEventIdAdapter : Adapter<PublishClientEventMutation.PublishClientEventPayload> {
  /**
   * Index 0 is "errors" and index 1 is "eventId". The when branches below rely on this order, so
   * reordering the list breaks the mapping.
   */
  private val RESPONSE_NAMES: List<String> = listOf("errors", "eventId")

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): PublishClientEventMutation.PublishClientEventPayload {
    
    var errors: List<PublishClientEventMutation.UnionError>? = null
    // Null both when the key is missing and when its value is JSON null.
    var eventId: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // Each element is a buffered object read by PublishEventFragmentAdapter. Only the array
          // itself may be null.
          errors = PublishEventFragmentAdapter.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
        }
        1 -> {
          eventId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break@loop
      }
    }

    return PublishClientEventMutation.PublishClientEventPayload(
      errors = errors,
      eventId = eventId
    )
  }

  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: PublishClientEventMutation.PublishClientEventPayload
  ) {
    writer.name("errors")
    PublishEventFragmentAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errors)
    writer.name("eventId")
    // NullableStringAdapter writes JSON null for a null eventId, so the key is always present.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventId)
  }
}
