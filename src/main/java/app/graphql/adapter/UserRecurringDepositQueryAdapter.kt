/*
 * Maps the UpdateUserRecurringDeposit object to and from JSON. The object carries one nullable
 * userRecurringDeposit key, whose content UserFragmentAdapter reads from a buffered copy. A JSON
 * null or an absent key gives a null field, and writing emits the key every time.
 */
package app.graphql.adapter

import app.graphql.UpdateUserRecurringDepositMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserRecurringDepositQueryAdapter : Adapter<UpdateUserRecurringDepositMutation.UpdateUserRecurringDeposit> {
    /**
     * Index 0 from selectName stands for userRecurringDeposit.
     */
    private val RESPONSE_NAMES: List<String> = listOf("userRecurringDeposit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserRecurringDepositMutation.UpdateUserRecurringDeposit {
        var _userRecurringDeposit: UpdateUserRecurringDepositMutation.UserRecurringDeposit? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // With the true flag, the nested object is copied into memory first, so
                // UserFragmentAdapter can read it with a reader that supports rewind.
                0 -> _userRecurringDeposit = NullableAdapter(ObjectAdapter(UserFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UpdateUserRecurringDepositMutation.UpdateUserRecurringDeposit(
            userRecurringDeposit = _userRecurringDeposit
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserRecurringDepositMutation.UpdateUserRecurringDeposit) {
        writer.name("userRecurringDeposit")
        // A null userRecurringDeposit is written as an explicit JSON null rather than omitted.
        NullableAdapter(ObjectAdapter(UserFragmentAdapter, true)).toJson(writer, customScalarAdapters, value.userRecurringDeposit)

    }
}
