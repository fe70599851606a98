/*
 * Converts the PublishBackgroundEvent result between JSON and its model, which holds a nullable
 * list of errors and a nullable event id. fromJson fills whichever of the two fields appear, in
 * any order, and stops when selectName finds no further match. toJson always writes both names,
 * including null values, into an object that the caller opens.
 */
package app.graphql.adapter

import app.graphql.PublishBackgroundEventMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EventErrorsAdapter : Adapter<PublishBackgroundEventMutation.PublishBackgroundEvent> {
    /**
     * The position of each name here selects the when branch: errors is 0 and eventId is 1.
     */
    private val RESPONSE_NAMES = listOf("errors", "eventId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishBackgroundEventMutation.PublishBackgroundEvent {
        var errors: List<PublishBackgroundEventMutation.Error>? = null
        var eventId: String? = null
        
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each error object is buffered by obj(true) so that ErrorUnionAdapter can rewind
          // within it. A JSON null gives null.
          0 -> errors = ErrorUnionAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // A JSON null and a missing eventId key both leave eventId null, so the model cannot
          // tell them apart.
          1 -> eventId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
        // Neither field is required, so even an empty object yields a model with both fields null.
        return PublishBackgroundEventMutation.PublishBackgroundEvent(
      errors = errors,
      eventId = eventId
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublishBackgroundEventMutation.PublishBackgroundEvent) {
        // Each item keeps the same obj(true) wrapping as in fromJson, so every error is written
        // inside its own braces.
        writer.name("errors")
        ErrorUnionAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errors)

        writer.name("eventId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventId)    }
}
