/*
 * Writes the fields of a CreateUserRecurringDeposit without braces of its own: amount and
 * depositInterval unconditionally, then bankAccountId when Present.
 * RecurringDepositMutationInputAdapter wraps it in ObjectAdapter so these pairs form the nested
 * recurringDeposit object.
 */
package app.adapters

import app.graphql.input.CreateUserRecurringDeposit
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Write-only adapter for the nested CreateUserRecurringDeposit; fromJson always throws.
 */
object RecurringDepositInputAdapter : Adapter<CreateUserRecurringDeposit> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserRecurringDeposit = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateUserRecurringDeposit) {
        writer.name("amount")
        // amount goes through StringAdapter, so it is a JSON string rather than a number, for
        // example "amount": "25.00".
        StringAdapter.toJson(writer, customScalarAdapters, value.amount)
        writer.name("depositInterval")
        // DepositIntervalAdapter writes the interval's value property as a plain string.
        DepositIntervalAdapter.toJson(writer, customScalarAdapters, value.depositInterval)
        // bankAccountId is the only optional field here. It is written last, and only when it is a
        // Optional.Present.
        if (value.bankAccountId is Optional.Present) {
            writer.name("bankAccountId")
            // Present(null) writes "bankAccountId": null; Absent leaves the key out.
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.bankAccountId)
        }
    }
}
