/*
 * Writes the batch publish mutation's variables as one "input" field whose object body comes from
 * EventsInputAdapter.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters.EventsInputAdapter
import offers.BatchPublishClientEventsMutation

/**
 * Serializes only the mutation's "input" variable. fromJson() always throws IllegalStateException, so
 * never use this adapter to read.
 */
object PartnerInputAdapter : Adapter<BatchPublishClientEventsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BatchPublishClientEventsMutation {
    // This throw marks a variables adapter being used to parse a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      BatchPublishClientEventsMutation) {
    writer.name("input")
    // ObjectAdapter without buffering opens the braces, lets EventsInputAdapter fill the fields
    // and closes them, so value.input ends up nested under "input".
    ObjectAdapter(EventsInputAdapter, false).toJson(writer, customScalarAdapters, value.input)
  }
}
