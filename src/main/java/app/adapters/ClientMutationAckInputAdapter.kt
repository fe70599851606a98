/*
 * Serializes a ResendPhoneVerificationInput for a request by emitting at most one name/value pair,
 * clientMutationId. It calls no beginObject or endObject, so the caller must have the enclosing
 * JSON object open before toJson and close it afterwards.
 */
package app.adapters

import app.graphql.input.ResendPhoneVerificationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Write-only adapter for ResendPhoneVerificationInput; fromJson always throws.
 */
object ClientMutationAckInputAdapter : Adapter<ResendPhoneVerificationInput> {
    /**
     * The reader is never touched, so nothing is consumed from the stream before the exception.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResendPhoneVerificationInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResendPhoneVerificationInput) {
        // clientMutationId is the only field, so when it is not a Optional.Present this method writes
        // nothing.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            // Optional.Present(null) still writes the key, giving "clientMutationId": null,
            // whereas Optional.Absent leaves it out.
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
