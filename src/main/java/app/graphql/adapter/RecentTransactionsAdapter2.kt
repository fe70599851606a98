/*
 * Reads and writes the data of TransactionTagsQuery, whose only field, "recentTransactions", is an
 * optional object handed to NodesDataAdapter.
 */
package app.graphql.adapter

import app.graphql.TransactionTagsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RecentTransactionsAdapter2 : Adapter<TransactionTagsQuery.Data> {
    private val RESPONSE_FIELDS = listOf(
        "recentTransactions"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransactionTagsQuery.Data {
        var recentTransactions: TransactionTagsQuery.RecentTransactions? = null

        while(true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // Because nullable() sits outside obj(), a JSON null maps straight to null and the
                // object wrapper is never entered.
                0 -> recentTransactions = NodesDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent "recentTransactions" key also ends up as null, since nothing enforces it with
        // !!.
        return TransactionTagsQuery.Data(
            recentTransactions = recentTransactions
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TransactionTagsQuery.Data) {
        // When the value is null, the key is still written, followed by a JSON null from the
        // nullable wrapper.
        writer.name("recentTransactions")
        NodesDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recentTransactions)
    }
}
