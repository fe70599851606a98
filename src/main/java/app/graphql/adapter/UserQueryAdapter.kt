package app.graphql.adapter

import app.graphql.UserRecurringDepositConfigurationsQuery.UserData
import app.graphql.UserRecurringDepositConfigurationsQuery.UserQueryData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Top-level data with one nullable user.
 */
object UserQueryAdapter : Adapter<UserQueryData> {
    private val RESPONSE_NAMES = listOf("user")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UserQueryData {
        var user: UserData? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Uses obj() without buffering. A missing key and an explicit null both give a
                // null user.
                0 ->
                    user =
                        UserFields.obj().nullable()
                            .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return UserQueryData(user = user)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserQueryData,
    ) {
        writer.name("user")
        // Writes "user": null rather than dropping the key when there is no user.
        UserFields.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.user,
        )
    }
}
