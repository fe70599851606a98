/*
 * Converts the data of RecentTransactionsQuery, one optional recentTransactions object, to and
 * from JSON through TransactionNodeAdapter. That adapter is wrapped in ObjectAdapter with
 * buffering on because it reads __typename and then rewinds the same object for its fragment,
 * which a streaming reader cannot do.
 */
package app.graphql.adapter

import app.graphql.RecentTransactionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RecentTransactionsAdapter : Adapter<RecentTransactionsQuery.Data> {
    private val RESPONSE_NAMES = listOf("recentTransactions")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RecentTransactionsQuery.Data {
        // Remains null if recentTransactions is absent or null; Data is built from it unchecked.
        var recentTransactions: RecentTransactionsQuery.RecentTransactions? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> recentTransactions = NullableAdapter(
                    ObjectAdapter(TransactionNodeAdapter, true)
                ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RecentTransactionsQuery.Data(
            recentTransactions
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RecentTransactionsQuery.Data,
    ) {
        writer.name("recentTransactions")
        // Writing uses the same NullableAdapter and buffered ObjectAdapter chain as reading, so a
        // null property becomes JSON null.
        NullableAdapter(ObjectAdapter(TransactionNodeAdapter, true)).toJson(
            writer,
            customScalarAdapters,
            value.recentTransactions
        )
    }
}
