/*
 * Writes a ForgotPasswordInput as up to three optional pairs, clientMutationId, phone and email,
 * in that order, each emitted only when its field is an Optional.Present. The caller opens and
 * closes the outer object, and phone is the one nested value, delegated to CardInputAdapter. With
 * all three Absent, toJson writes nothing.
 */
package app.adapters

import app.graphql.input.ForgotPasswordInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Write-only adapter for ForgotPasswordInput; fromJson always throws.
 */
object ContactInputAdapter : Adapter<ForgotPasswordInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ForgotPasswordInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ForgotPasswordInput) {
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
        }
        if (value.phone is Optional.Present) {
            writer.name("phone")
            // NullableAdapter writes Present(null) as "phone": null without reaching
            // CardInputAdapter; a non-null value gets braces from ObjectAdapter, with
            // CardInputAdapter writing the fields between them.
            PresentAdapter(NullableAdapter(ObjectAdapter(CardInputAdapter, false))).toJson(writer, customScalarAdapters, value.phone)
        }
        if (value.email is Optional.Present) {
            writer.name("email")
            // email is a plain string, so Present("x") writes "email": "x" and Present(null)
            // writes "email": null.
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.email)
        }
    }
}
