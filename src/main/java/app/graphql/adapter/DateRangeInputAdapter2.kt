package app.graphql.adapter

import app.graphql.StatementsMonthlyQuery
import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

/**
 * Writes the query variables accountId, startDate and endDate. The dates go out as plain strings.
 */
object DateRangeInputAdapter2 : Adapter<StatementsMonthlyQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatementsMonthlyQuery {
        // These values are only serialized, so reading them always throws.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatementsMonthlyQuery) {
        writer.name("accountId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
        writer.name("startDate")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
        writer.name("endDate")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
    }
}
