/*
 * Reads and writes InvestmentAccountStatusData of InvestmentAccountStatusQuery, whose single
 * field, user, is an optional object parsed by InvestmentAccountsDataAdapter. Reading loops over
 * keys until selectName gives anything but 0, and writing always emits the user key.
 */
package app.graphql.adapter

import app.graphql.InvestmentAccountStatusQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object UserWrapperAdapter2 : Adapter<InvestmentAccountStatusQuery.InvestmentAccountStatusData> {

    private val RESPONSE_NAMES = listOf("user")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): InvestmentAccountStatusQuery.InvestmentAccountStatusData {
        // Stays null when the response has no user key or sets it to JSON null, so
        // InvestmentAccountStatusData(user = null) is a normal result.
        var user: InvestmentAccountStatusQuery.InvestmentAccountUser? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> user =
                    NullableAdapter(ObjectAdapter(InvestmentAccountsDataAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return InvestmentAccountStatusQuery.InvestmentAccountStatusData(
            user = user
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InvestmentAccountStatusQuery.InvestmentAccountStatusData,
    ) {
        with(writer) {
            name("user")
            // ObjectAdapter with false wraps InvestmentAccountsDataAdapter without buffering,
            // opening and closing the nested object around its fields.
            NullableAdapter(ObjectAdapter(InvestmentAccountsDataAdapter, false)).toJson(this, customScalarAdapters, value.user)
        }
    }
}
