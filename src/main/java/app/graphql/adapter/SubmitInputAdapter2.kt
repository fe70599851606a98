/*
 * Serializes the variables of the publish-client-event mutation as a single "input" field.
 * EventRequestInputAdapter writes its object through obj(), and the enclosing braces come from the
 * caller.
 */
package app.graphql.adapter

import app.adapters.EventRequestInputAdapter
import app.graphql.PublishClientEventMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object SubmitInputAdapter2 : Adapter<PublishClientEventMutation> {
  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: PublishClientEventMutation
  ) {
    writer.name("input")
    EventRequestInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }

  /**
   * Parsing variables is not supported, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): PublishClientEventMutation = throw IllegalStateException("Input type used in output position")
}
