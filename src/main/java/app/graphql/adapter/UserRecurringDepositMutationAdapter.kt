/*
 * Maps the DeleteUserRecurringDeposit object to and from JSON. The object holds one nullable
 * userRecurringDeposit key, whose content PlanFragmentAdapter reads from a buffered copy. A JSON
 * null or a missing key gives a null field, and a null field is written back as JSON null.
 */
package app.graphql.adapter

import app.graphql.DeleteUserRecurringDepositMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserRecurringDepositMutationAdapter : Adapter<DeleteUserRecurringDepositMutation.DeleteUserRecurringDeposit> {
    /**
     * selectName returns 0 for userRecurringDeposit, matching the single when branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf("userRecurringDeposit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserRecurringDepositMutation.DeleteUserRecurringDeposit {
        var _userRecurringDeposit: DeleteUserRecurringDepositMutation.UserRecurringDeposit? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // The true flag buffers the nested object before PlanFragmentAdapter reads it, so
                // PlanFragmentAdapter can use a reader that supports rewind.
                0 -> _userRecurringDeposit = NullableAdapter(ObjectAdapter(PlanFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return DeleteUserRecurringDepositMutation.DeleteUserRecurringDeposit(
            userRecurringDeposit = _userRecurringDeposit
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteUserRecurringDepositMutation.DeleteUserRecurringDeposit) {
        writer.name("userRecurringDeposit")
        // The key is always present in the output, as JSON null when userRecurringDeposit is null.
        NullableAdapter(ObjectAdapter(PlanFragmentAdapter, true)).toJson(writer, customScalarAdapters, value.userRecurringDeposit)

    }
}
