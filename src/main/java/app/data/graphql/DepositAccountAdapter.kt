/*
 * Converts a recurring deposit configuration between GraphQL JSON and
 * UserRecurringDepositConfigurationFragment, in both directions. fromJson reads keys in whatever
 * order they arrive and maps each to a local variable through its index in RESPONSE_NAMES. It
 * builds the fragment once the loop ends. toJson writes the same ten fields in list order. Neither
 * method calls beginObject or endObject, so both work inside an object the caller has already
 * opened. Dates go through the custom scalar adapter for DateTimeScalars.dateTimeType, taken from
 * the CustomScalarAdapters passed in, and the interval goes through DepositIntervalAdapter.
 */
package app.data.graphql

import app.adapters.DepositIntervalAdapter
import app.graphql.input.DateTimeScalars
import app.graphql.input.DepositInterval
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Date

object DepositAccountAdapter : Adapter<UserRecurringDepositConfigurationFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRecurringDepositConfigurationFragment {
        // Every field starts as null and stays null if its key never appears, so a partial
        // response still builds a fragment; none of these values is forced non-null below.
        var amount: Double? = null
        var bankAccountId: String? = null
        var createdAt: Date? = null
        var deactivatedAt: Date? = null
        var deletedAt: Date? = null
        var depositInterval: DepositInterval? = null
        var id: String? = null
        var scheduledAt: Date? = null
        var updatedAt: Date? = null
        var userId: String? = null

        while (true) {
            // selectName gives the position of the next key in RESPONSE_NAMES, so the branch
            // numbers must match that list; for example the key "scheduledAt" gives 7 and is
            // parsed as a date. Any result outside 0..9 means no listed field remains and ends the
            // loop. A key seen twice keeps its last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> bankAccountId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Each date field wraps the looked-up Date adapter in NullableAdapter, so a JSON
                // null becomes a null Date rather than reaching the scalar adapter.
                2 -> createdAt = NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType))
                    .fromJson(reader, customScalarAdapters)
                3 -> deactivatedAt = NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType))
                    .fromJson(reader, customScalarAdapters)
                4 -> deletedAt = NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType))
                    .fromJson(reader, customScalarAdapters)
                // The accepted interval values are whatever DepositIntervalAdapter accepts; the
                // NullableAdapter wrapper lets a JSON null through as null.
                5 -> depositInterval = NullableAdapter(DepositIntervalAdapter)
                    .fromJson(reader, customScalarAdapters)
                6 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> scheduledAt = NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType))
                    .fromJson(reader, customScalarAdapters)
                8 -> updatedAt = NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType))
                    .fromJson(reader, customScalarAdapters)
                9 -> userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UserRecurringDepositConfigurationFragment(
            amount = amount,
            bankAccountId = bankAccountId,
            createdAt = createdAt,
            deactivatedAt = deactivatedAt,
            deletedAt = deletedAt,
            depositInterval = depositInterval,
            id = id,
            scheduledAt = scheduledAt,
            updatedAt = updatedAt,
            userId = userId
        )
    }

    /**
     * Emits every field as name/value pairs in RESPONSE_NAMES order, null ones included; the
     * caller opens and closes the surrounding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserRecurringDepositConfigurationFragment) {
        writer.name("amount")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
        writer.name("bankAccountId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bankAccountId)
        writer.name("createdAt")
        NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType))
            .toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("deactivatedAt")
        NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType))
            .toJson(writer, customScalarAdapters, value.deactivatedAt)
        writer.name("deletedAt")
        NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType))
            .toJson(writer, customScalarAdapters, value.deletedAt)
        writer.name("depositInterval")
        NullableAdapter(DepositIntervalAdapter)
            .toJson(writer, customScalarAdapters, value.depositInterval)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("scheduledAt")
        NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType))
            .toJson(writer, customScalarAdapters, value.scheduledAt)
        writer.name("updatedAt")
        NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType))
            .toJson(writer, customScalarAdapters, value.updatedAt)
        writer.name("userId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
    }

    /**
     * Order matters: each entry's index is the branch number fromJson uses for it, so inserting or
     * moving a name shifts every later branch.
     */
    private val RESPONSE_NAMES = listOf("amount", "bankAccountId", "createdAt", "deactivatedAt", "deletedAt", "depositInterval", "id", "scheduledAt", "updatedAt", "userId")
}
