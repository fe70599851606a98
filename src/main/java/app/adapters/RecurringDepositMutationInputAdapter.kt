/*
 * Writes a CreateUserRecurringDepositInput as an optional clientMutationId and a required
 * recurringDeposit object, handing the nested fields to RecurringDepositInputAdapter. Only pairs
 * are written, so the caller owns the outer braces.
 */
package app.adapters

import app.graphql.input.CreateUserRecurringDepositInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Write-only adapter for CreateUserRecurringDepositInput; fromJson always throws IllegalStateException.
 */
object RecurringDepositMutationInputAdapter : Adapter<CreateUserRecurringDepositInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserRecurringDepositInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateUserRecurringDepositInput) {
        // clientMutationId is written only when it is a Optional.Present. Otherwise nothing is written for
        // it.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
        }
        writer.name("recurringDeposit")
        // ObjectAdapter adds the braces that RecurringDepositInputAdapter omits. With
        // clientMutationId Absent, the result is "recurringDeposit": {"amount": ...,
        // "depositInterval": ...}, plus "bankAccountId" inside the braces when that is Present.
        ObjectAdapter(RecurringDepositInputAdapter, false).toJson(writer, customScalarAdapters, value.recurringDeposit)
    }
}
