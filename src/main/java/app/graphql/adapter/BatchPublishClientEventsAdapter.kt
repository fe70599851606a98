/*
 * Maps the data object of the batch client-event publishing mutation. The object holds one
 * nullable batchPublishClientEvents payload, whose body ErrorsEventIdsAdapter reads and writes.
 */
package app.graphql.adapter

import app.graphql.BatchPublishClientEventsMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BatchPublishClientEventsAdapter :
    Adapter<BatchPublishClientEventsMutation.BatchPublishClientEventsData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BatchPublishClientEventsMutation.BatchPublishClientEventsData {
    var batchPublishClientEvents: BatchPublishClientEventsMutation.BatchPublishClientEventsPayload?
        = null
    // Keys are matched by their position in RESPONSE_NAMES. If the response lacks
    // batchPublishClientEvents, the payload stays null and the data object is still built.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> batchPublishClientEvents = ErrorsEventIdsAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return BatchPublishClientEventsMutation.BatchPublishClientEventsData(
        batchPublishClientEvents = batchPublishClientEvents
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BatchPublishClientEventsMutation.BatchPublishClientEventsData
  ) {
    // toJson emits only the name and its value, with no braces; the caller's object wrapper opens
    // and closes the enclosing JSON object.
    writer.name("batchPublishClientEvents")
    ErrorsEventIdsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.batchPublishClientEvents)
  }

  private val RESPONSE_NAMES = listOf<String>(
    "batchPublishClientEvents"
  )
}
