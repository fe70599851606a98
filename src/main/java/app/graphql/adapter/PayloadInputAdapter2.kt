package app.graphql.adapter

import app.adapters.EventInputAdapter
import app.graphql.PublishBackgroundEventMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// region Input adapters

internal object PayloadInputAdapter2 : Adapter<PublishBackgroundEventMutation> {
  /**
   * Only toJson is usable: it writes the "input" variable. Reading through this adapter always throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishBackgroundEventMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PublishBackgroundEventMutation) {
    writer.name("input")
    ObjectAdapter(EventInputAdapter, false).toJson(writer, customScalarAdapters, value.input)
  }
}

// endregion
