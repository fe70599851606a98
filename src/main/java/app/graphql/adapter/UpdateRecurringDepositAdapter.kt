/*
 * Converts the data of UpdateUserRecurringDepositMutation, one optional updateUserRecurringDeposit
 * object, to and from JSON. Both directions pass that object through
 * UserRecurringDepositQueryAdapter inside NullableAdapter and an unbuffered ObjectAdapter, so JSON
 * null and a null property map to each other.
 */
package app.graphql.adapter

import app.graphql.UpdateUserRecurringDepositMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateRecurringDepositAdapter : Adapter<UpdateUserRecurringDepositMutation.Data> {
    private val RESPONSE_NAMES = listOf("updateUserRecurringDeposit")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UpdateUserRecurringDepositMutation.Data {
        // Left null when the field is missing or null; the returned Data accepts that without a
        // check.
        var updateUserRecurringDeposit: UpdateUserRecurringDepositMutation.UpdateUserRecurringDeposit? =
            null
        while (true) {
            // Index 0 is the only name handled; any other selectName result ends the loop with
            // what was read so far.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> updateUserRecurringDeposit =
                    NullableAdapter(ObjectAdapter(UserRecurringDepositQueryAdapter, false)).fromJson(
                        reader,
                        customScalarAdapters
                    )

                else -> break
            }
        }
        return UpdateUserRecurringDepositMutation.Data(
            updateUserRecurringDeposit
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateUserRecurringDepositMutation.Data,
    ) {
        writer.name("updateUserRecurringDeposit")
        // Must be called inside an object the caller opened, since only the name and value are
        // written here.
        NullableAdapter(ObjectAdapter(UserRecurringDepositQueryAdapter, false)).toJson(
            writer,
            customScalarAdapters,
            value.updateUserRecurringDeposit
        )
    }
}
