/*
 * Writes the paging arguments after, before, first and last of RecentTransactionsQuery to JSON.
 * The adapter only writes, and reading through it throws.
 */
package app.graphql.adapter

import app.graphql.RecentTransactionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInputAdapter : Adapter<RecentTransactionsQuery> {

    /**
     * This method always throws IllegalStateException, so the adapter must never be used to parse
     * a response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentTransactionsQuery = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentTransactionsQuery) {
        // All four keys are written every time, nulls included. For example, first = 20 with the
        // rest null gives after, before and last as JSON null and first as 20. The caller must
        // already have opened the object.
        writer.name("after")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)

        writer.name("before")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)

        writer.name("first")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.first)

        writer.name("last")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.last)

    }
}
