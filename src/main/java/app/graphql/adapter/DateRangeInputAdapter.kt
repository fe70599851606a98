/*
 * Writes the accountId, startDate and endDate values of StatementsConfirmsQuery as three string
 * fields in that order, and cannot read them back.
 */
package app.graphql.adapter

import app.graphql.StatementsConfirmsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DateRangeInputAdapter : Adapter<StatementsConfirmsQuery> {
    /**
     * Every call throws IllegalStateException, so this adapter works only in the toJson direction.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): StatementsConfirmsQuery = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StatementsConfirmsQuery,
    ) {
        writer.name("accountId")
        // StringAdapter takes a non-null String and there is no nullable() wrapper, so each of the
        // three values is written as a string.
        StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
        writer.name("startDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
        writer.name("endDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
    }
}
