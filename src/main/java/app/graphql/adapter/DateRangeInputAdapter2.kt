/*
 * Serializes the three variables of StatementsMonthlyQuery as JSON strings for the request; it
 * only writes, and reading throws an IllegalStateException through error().
 */
package app.graphql.adapter

import app.graphql.StatementsMonthlyQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DateRangeInputAdapter2 : Adapter<StatementsMonthlyQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatementsMonthlyQuery {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatementsMonthlyQuery) {
        // Writes accountId, startDate and endDate in that order as plain strings into an object
        // the caller has already opened, with no null handling around them.
        writer.name("accountId")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
        writer.name("startDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
        writer.name("endDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
    }
}
