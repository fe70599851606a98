/*
 * Serializes a PublishClientEventInput into GraphQL variables: clientMutationId only when it is
 * Present, then the required event object. It shares AdOfferInputAdapter with the background and
 * batch event inputs, so a change to that adapter alters all three payloads.
 */
package app.adapters

import app.graphql.input.PublishClientEventInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EventRequestInputAdapter : Adapter<PublishClientEventInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishClientEventInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublishClientEventInput) {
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
        // ObjectAdapter opens the nested object, lets AdOfferInputAdapter fill in its fields and
        // then closes it, so event always appears as a braced object after any clientMutationId.
        ObjectAdapter(AdOfferInputAdapter, false).toJson(
            writer,
            customScalarAdapters,
            value.event
        )
    }
}
