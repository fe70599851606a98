/*
 * Maps the data of DeleteUserRecurringDepositMutation to and from JSON. It has one nullable
 * deleteUserRecurringDeposit key, whose object UserRecurringDepositMutationAdapter handles. The
 * inner adapter is wrapped as nullable and unbuffered, so a null or absent key gives a null field.
 * toJson always writes the key, as JSON null when the field is empty.
 */
package app.graphql.adapter

import app.graphql.DeleteUserRecurringDepositMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteUserRecurringDepositAdapter : Adapter<DeleteUserRecurringDepositMutation.Data> {
    /**
     * Index 0 returned by selectName stands for deleteUserRecurringDeposit.
     */
    private val RESPONSE_NAMES: List<String> = listOf("deleteUserRecurringDeposit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserRecurringDepositMutation.Data {
        var _deleteUserRecurringDeposit: DeleteUserRecurringDepositMutation.DeleteUserRecurringDeposit? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // The false flag reads the nested object straight from the stream, which works
                // because UserRecurringDepositMutationAdapter never rewinds.
                0 -> _deleteUserRecurringDeposit = NullableAdapter(ObjectAdapter(UserRecurringDepositMutationAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return DeleteUserRecurringDepositMutation.Data(
            deleteUserRecurringDeposit = _deleteUserRecurringDeposit
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteUserRecurringDepositMutation.Data) {
        writer.name("deleteUserRecurringDeposit")
        NullableAdapter(ObjectAdapter(UserRecurringDepositMutationAdapter, false)).toJson(writer, customScalarAdapters, value.deleteUserRecurringDeposit)

    }
}
