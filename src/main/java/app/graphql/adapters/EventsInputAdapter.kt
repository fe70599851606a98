/*
 * Writes the batch publish input, and fromJson throws because the type is only sent. An optional
 * clientMutationId is written when Present, then events becomes a JSON array where
 * EventInputAdapter writes each ClientEventInput as an object.
 */
package app.graphql.adapters

import app.graphql.types.BatchPublishClientEventsInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional.Present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object EventsInputAdapter : Adapter<BatchPublishClientEventsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BatchPublishClientEventsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BatchPublishClientEventsInput
  ) {
    if (value.clientMutationId is Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
    writer.name("events")
    // The array keeps the list order, and an empty list is written as [].
    EventInputAdapter.obj().list().toJson(writer, customScalarAdapters, value.events)
  }
}
