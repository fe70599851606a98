/*
 * Writes a ConfirmPhoneInput as GraphQL input fields: an optional clientMutationId followed by the
 * required confirmationToken. The fields go into an object the caller has already opened, and
 * fromJson only throws.
 */
package app.adapters

import app.graphql.input.ConfirmPhoneInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ConfirmationInputAdapter : Adapter<ConfirmPhoneInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfirmPhoneInput {
        // Any read attempt throws IllegalStateException; only toJson is usable.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfirmPhoneInput) {
        // Optional fields are only written when present.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            // PresentAdapter passes the wrapped value to NullableStringAdapter, so Present(null)
            // is written as "clientMutationId":null, while Absent omits the key.
            PresentAdapter(NullableStringAdapter).toJson(
                writer,
                customScalarAdapters,
                value.clientMutationId
            )
        }
        // confirmationToken is not Optional and is written on every call, after clientMutationId
        // whenever that is present.
        writer.name("confirmationToken")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.confirmationToken
        )
    }
}
