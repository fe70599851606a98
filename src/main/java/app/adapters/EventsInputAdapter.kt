/*
 * Serializes a BatchPublishClientEventsInput, which carries an optional clientMutationId and a
 * required events array. Each element is written by AdOfferInputAdapter inside its own object, the
 * same field layout used for single events.
 */
package app.adapters

import app.graphql.input.BatchPublishClientEventsInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EventsInputAdapter : Adapter<BatchPublishClientEventsInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BatchPublishClientEventsInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BatchPublishClientEventsInput) {
        // Optional fields are only written when present.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            PresentAdapter(NullableStringAdapter).toJson(
                writer,
                customScalarAdapters,
                value.clientMutationId
            )
        }
        writer.name("events")
        // ListAdapter writes the brackets and calls the wrapped adapter once per element, in list
        // order. Two events give "events":[{…},{…}], and an empty list gives "events":[].
        ListAdapter(ObjectAdapter(AdOfferInputAdapter, false)).toJson(
            writer,
            customScalarAdapters,
            value.events
        )
    }
}
