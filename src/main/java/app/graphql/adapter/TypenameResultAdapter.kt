/*
 * Turns an event object into PublishBackgroundEventMutation.Event by reading "__typename",
 * rewinding, and letting ServedImpressionAdapter parse the same fields again as a fragment.
 * EventResultAdapter calls it through obj(true), so the object is buffered and can be rewound.
 * toJson writes the type name followed by the fragment fields.
 */
package app.graphql.adapter

import app.data.graphql.ServedImpressionAdapter
import app.graphql.PublishBackgroundEventMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameResultAdapter : Adapter<PublishBackgroundEventMutation.Event> {

  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PublishBackgroundEventMutation.Event {
    var typename: String? = null
    // Consumes the object up to its end, ignoring every key but "__typename".
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // The fragment reads the same object again from its start.
    reader.rewind()
    // Both passes see the same buffered object, so the fragment can still read fields that the
    // first pass skipped.
    val responseFragment = ServedImpressionAdapter.fromJson(reader, customScalarAdapters)
    // If "__typename" was absent, !! throws.
    return PublishBackgroundEventMutation.Event(typename!!, responseFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PublishBackgroundEventMutation.Event
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are appended to the same object, right after "__typename".
    ServedImpressionAdapter.toJson(writer, customScalarAdapters,
        value.clientEventFragment)
  }
}
