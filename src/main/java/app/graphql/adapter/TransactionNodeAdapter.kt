/*
 * Reads and writes the recentTransactions object of RecentTransactionsQuery as __typename plus a
 * fragment parsed by PageConnectionAdapter. fromJson scans for __typename, rewinds to the object's
 * start and passes the same reader to the fragment adapter, so it relies on the buffered
 * ObjectAdapter that RecentTransactionsAdapter wraps around it.
 */
package app.graphql.adapter

import app.data.graphql.PageConnectionAdapter
import app.graphql.RecentTransactionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TransactionNodeAdapter : Adapter<RecentTransactionsQuery.RecentTransactions> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentTransactionsQuery.RecentTransactions {
        var __typename: String? = null
        // Stops at the first name other than __typename; whatever follows is left for the fragment
        // pass after the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment is read from the start of the same object
        reader.rewind()

        val transactionConnectionFragment = PageConnectionAdapter.fromJson(reader, customScalarAdapters)
        return RecentTransactionsQuery.RecentTransactions(
            __typename!!,
            transactionConnectionFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentTransactionsQuery.RecentTransactions) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written flat after __typename in the same object.
        PageConnectionAdapter.toJson(writer, customScalarAdapters, value.transactionConnectionFragment)
    }
}
