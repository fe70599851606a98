/*
 * Maps CreateUserRecurringDeposit to and from a JSON object whose only field,
 * userRecurringDeposit, is a nullable object passed through DepositNodeAdapter in buffered form.
 */
package app.graphql.adapter

import app.graphql.CreateUserRecurringDepositMutation.CreateUserRecurringDeposit
import app.graphql.CreateUserRecurringDepositMutation.UserRecurringDeposit
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RecurringDepositQueryAdapter : Adapter<CreateUserRecurringDeposit> {
    private val RESPONSE_NAMES = listOf("userRecurringDeposit")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CreateUserRecurringDeposit {
        // Stays null when the key is missing or holds JSON null, and the result is built with null
        // in either case.
        var userRecurringDeposit: UserRecurringDeposit? = null

        while (true) {
            // There is a single known key: index 0 reads it, and any other result from selectName
            // ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    userRecurringDeposit =
                        DepositNodeAdapter.obj(true).nullable()
                            .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return CreateUserRecurringDeposit(userRecurringDeposit = userRecurringDeposit)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateUserRecurringDeposit,
    ) {
        writer.name("userRecurringDeposit")
        // This uses the same wrapping as fromJson, so a null userRecurringDeposit is written as
        // JSON null under the key.
        DepositNodeAdapter.obj(true).nullable().toJson(
            writer,
            customScalarAdapters,
            value.userRecurringDeposit,
        )
    }
}
