/*
 * Writes the single-event publish mutation's variables as a nested "input" object built by
 * EventInputSingleAdapter.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters.EventInputSingleAdapter
import offers.PublishClientEventMutation

/**
 * Writes only the "input" variable through EventInputSingleAdapter. fromJson() always throws
 * IllegalStateException, so this adapter cannot read.
 */
object PublishClientEventInputAdapter : Adapter<PublishClientEventMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishClientEventMutation {
    // This throw marks a variables adapter being used to parse a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      PublishClientEventMutation) {
    writer.name("input")
    // ObjectAdapter supplies the braces around the fields that EventInputSingleAdapter writes, and
    // the buffered flag is off.
    ObjectAdapter(EventInputSingleAdapter, false).toJson(writer, customScalarAdapters, value.input)
  }
}
