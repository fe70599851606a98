/*
 * Reads and writes the Data of PublishBackgroundEventMutation, the top-level response object
 * holding one optional publishBackgroundEvent field. The nested object is delegated to
 * EventErrorsAdapter through two wrappers: ObjectAdapter opens and closes its braces, and
 * NullableAdapter passes JSON null through as null.
 */
package app.graphql.adapter

import app.graphql.PublishBackgroundEventMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PublishBackgroundEventAdapter : Adapter<PublishBackgroundEventMutation.Data> {

  private val RESPONSE_NAMES = listOf("publishBackgroundEvent")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): PublishBackgroundEventMutation.Data {
    // Null both when the key is absent and when its value is JSON null; the returned Data cannot
    // tell these apart.
    var publishBackgroundEvent: PublishBackgroundEventMutation.PublishBackgroundEvent? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 is the only field. Any other result from selectName ends the loop.
        0 -> publishBackgroundEvent =
          NullableAdapter(ObjectAdapter(EventErrorsAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return PublishBackgroundEventMutation.Data(
      publishBackgroundEvent = publishBackgroundEvent
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PublishBackgroundEventMutation.Data
  ) {
    with(writer) {
      name("publishBackgroundEvent")
      // Always writes the key, emitting JSON null when publishBackgroundEvent is null, so the
      // output has the same single field whatever the value.
      NullableAdapter(ObjectAdapter(EventErrorsAdapter, false)).toJson(this, customScalarAdapters, value.publishBackgroundEvent)
    }
  }
}
