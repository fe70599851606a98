/*
 * Maps UserRecurringDepositConfigurationsQuery.Data to and from a JSON object whose only field,
 * user, is a nullable object converted by UserRecurringDepositConfigurationsAdapter.
 */
package app.graphql.adapter

import app.graphql.UserRecurringDepositConfigurationsQuery.User2
import app.graphql.UserRecurringDepositConfigurationsQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserQueryAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("user")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Data {
        // Null when the key is missing or holds JSON null, and Data accepts either case.
        var user: User2? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    user =
                        UserRecurringDepositConfigurationsAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return Data(user = user)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        writer.name("user")
        // A null user is written as JSON null under the user key.
        UserRecurringDepositConfigurationsAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.user,
        )
    }
}
