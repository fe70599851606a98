/*
 * Writes a PublishBackgroundEventInput: an optional clientMutationId, then a required event whose
 * fields come from AdOfferInputAdapter. Because AdOfferInputAdapter writes only names and values,
 * ObjectAdapter supplies the braces around the nested event.
 */
package app.adapters

import app.graphql.input.PublishBackgroundEventInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EventInputAdapter : Adapter<PublishBackgroundEventInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishBackgroundEventInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublishBackgroundEventInput) {
        // Optional fields are only written when present.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            PresentAdapter(NullableStringAdapter).toJson(
                writer,
                customScalarAdapters,
                value.clientMutationId
            )
        }
        writer.name("event")
        // ObjectAdapter calls beginObject, delegates to AdOfferInputAdapter, then calls endObject,
        // which gives "event":{"requestId":…,"name":…}. With false, the nested fields are written
        // straight to writer rather than collected first.
        ObjectAdapter(AdOfferInputAdapter, false).toJson(
            writer,
            customScalarAdapters,
            value.event
        )
    }
}
