/*
 * Writes a SendSignInSMSInput as up to two optional pairs, clientMutationId then phone, into an
 * object the caller has already opened. When both fields are Absent, toJson emits nothing and the
 * caller's object stays empty.
 */
package app.adapters

import app.graphql.input.SendSignInSMSInput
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
 * Write-only adapter for SendSignInSMSInput; fromJson always throws.
 */
object PhoneVerificationInputAdapter : Adapter<SendSignInSMSInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendSignInSMSInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendSignInSMSInput) {
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            // Present(null) writes "clientMutationId": null, while Absent omits the key.
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
        }
        // phone is optional and goes through CardInputAdapter wrapped by ObjectAdapter, NullableAdapter and PresentAdapter.
        // Nothing is written unless it is a Optional.Present.
        if (value.phone is Optional.Present) {
            writer.name("phone")
            // NullableAdapter writes "phone": null for Present(null) without calling
            // CardInputAdapter; a non-null value is wrapped in braces by ObjectAdapter and its
            // fields come from CardInputAdapter.
            PresentAdapter(NullableAdapter(ObjectAdapter(CardInputAdapter, false))).toJson(writer, customScalarAdapters, value.phone)
        }
    }
}
