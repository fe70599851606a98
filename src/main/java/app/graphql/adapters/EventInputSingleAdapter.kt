/*
 * Writes the input for publishing one client event, and fromJson throws because the type is only
 * sent. An optional clientMutationId comes first, then the required event nested as an object
 * through EventInputAdapter.obj().
 */
package app.graphql.adapters

import app.graphql.types.PublishClientEventInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional.Present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object EventInputSingleAdapter : Adapter<PublishClientEventInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PublishClientEventInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PublishClientEventInput
  ) {
    if (value.clientMutationId is Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
    // event is required, so this key is written on every call, after the optional id.
    writer.name("event")
    EventInputAdapter.obj().toJson(writer, customScalarAdapters, value.event)
  }
}
