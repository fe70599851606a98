/*
 * Serializes a ResendEmailVerificationInput into request JSON as, at most, a single
 * clientMutationId pair. Only names and values are written here; opening and closing the
 * surrounding object is left to whoever calls toJson.
 */
package app.adapters

import app.graphql.input.ResendEmailVerificationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Write-only adapter for ResendEmailVerificationInput; fromJson always throws.
 */
object ClientMutationOnlyInputAdapter : Adapter<ResendEmailVerificationInput> {
    /**
     * Throws without reading anything, so the reader's position is unchanged when the exception
     * propagates.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResendEmailVerificationInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResendEmailVerificationInput) {
        // clientMutationId is the only field, so when it is not a Optional.Present this method writes
        // nothing.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            // NullableStringAdapter turns Optional.Present(null) into "clientMutationId": null,
            // while a Present string such as "m1" becomes "clientMutationId": "m1".
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
