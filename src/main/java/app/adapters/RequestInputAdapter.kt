/*
 * Writes a CreateOnetimeDepositInput: clientMutationId when it is Present, then the required
 * request as a nested object. The nested fields come from AmountInputAdapter, which ObjectAdapter
 * wraps in braces, giving "request":{…}. fromJson throws for any reader.
 */
package app.adapters

import app.graphql.input.CreateOnetimeDepositInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RequestInputAdapter : Adapter<CreateOnetimeDepositInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateOnetimeDepositInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateOnetimeDepositInput) {
        // Optional fields are only written when present.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            PresentAdapter(NullableStringAdapter).toJson(
                writer,
                customScalarAdapters,
                value.clientMutationId
            )
        }
        writer.name("request")
        // ObjectAdapter writes beginObject, then the wrapped adapter's fields, then endObject.
        // Passing false sends the fields directly to writer instead of collecting them first.
        ObjectAdapter(AmountInputAdapter, false).toJson(
            writer,
            customScalarAdapters,
            value.request
        )
    }
}
