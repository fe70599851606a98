/*
 * Writes a CreateWithdrawalInput as an optional clientMutationId followed by a required request
 * object. The top-level pairs land in an object the caller has opened, while the request's fields
 * are delegated to AmountInputAdapter2 inside braces that ObjectAdapter supplies.
 */
package app.adapters

import app.graphql.input.CreateWithdrawalInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Write-only adapter for CreateWithdrawalInput; fromJson always throws.
 */
object DepositRequestInputAdapter : Adapter<CreateWithdrawalInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateWithdrawalInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateWithdrawalInput) {
        // clientMutationId is written only when it is a Optional.Present.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
        }
        writer.name("request")
        // request is written whether or not clientMutationId was, so the output always contains
        // this key. ObjectAdapter opens an object after the "request" name, lets
        // AmountInputAdapter2 write into it, then closes it.
        ObjectAdapter(AmountInputAdapter2, false).toJson(writer, customScalarAdapters, value.request)
    }
}
