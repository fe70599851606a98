/*
 * Converts the data of UserTargetCashPercentageQuery, one optional user object, to and from JSON
 * by handing that object to TargetCashPercentageAdapter. Both directions use NullableAdapter
 * around an unbuffered ObjectAdapter, so the nested object is streamed and a null user maps to
 * JSON null.
 */
package app.graphql.adapter

import app.graphql.UserTargetCashPercentageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserQueryAdapter2 : Adapter<UserTargetCashPercentageQuery.Data> {
    private val RESPONSE_NAMES = listOf("user")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UserTargetCashPercentageQuery.Data {
        // Remains null when user is missing or null, and Data is built from it unchecked.
        var user: UserTargetCashPercentageQuery.User2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> user =
                    NullableAdapter(ObjectAdapter(TargetCashPercentageAdapter, false)).fromJson(
                        reader,
                        customScalarAdapters
                    )

                else -> break
            }
        }
        return UserTargetCashPercentageQuery.Data(
            user
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserTargetCashPercentageQuery.Data,
    ) {
        // Only the name and value are written, so the enclosing object must already be open.
        writer.name("user")
        NullableAdapter(ObjectAdapter(TargetCashPercentageAdapter, false)).toJson(
            writer,
            customScalarAdapters,
            value.user
        )
    }
}
