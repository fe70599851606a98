/*
 * Writes a DeleteUserRecurringDepositInput into the caller's open JSON object as an optional
 * clientMutationId pair followed by a required id pair. No braces are written here, and the object
 * cannot be parsed back from a response.
 */
package app.adapters

import app.graphql.input.DeleteUserRecurringDepositInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Write-only adapter for DeleteUserRecurringDepositInput; fromJson always throws.
 */
object IdInputAdapter2 : Adapter<DeleteUserRecurringDepositInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserRecurringDepositInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteUserRecurringDepositInput) {
        // Absent leaves the key out; Present(null) writes "clientMutationId": null.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
        }
        // id is always written. It follows clientMutationId when that is a Optional.Present.
        writer.name("id")
        // StringAdapter takes a non-null String, so id can never appear as JSON null. For example,
        // id "r1" with clientMutationId Absent produces just "id": "r1".
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
