/*
 * Turns an AccountPerformanceAggregatedQuery into the name/value pairs of its request variables.
 * The query object itself is the value passed in, and only its two string fields are written.
 */
package app.graphql.adapter

import app.graphql.AccountPerformanceAggregatedQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes only the query variables, accountId before period. Reading is unsupported, so fromJson always
 * throws.
 */
internal object AccountPeriodInputAdapter : Adapter<AccountPerformanceAggregatedQuery>
{
    /**
     * Writes pairs into an object the caller has already begun. It neither opens nor closes one,
     * so it must run between the caller's beginObject and endObject.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountPerformanceAggregatedQuery) {
        with(writer) {
            name("accountId")
            StringAdapter.toJson(this, customScalarAdapters, value.accountId)
            name("period")
            StringAdapter.toJson(this, customScalarAdapters, value.period)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountPerformanceAggregatedQuery {
        error("Input type used in output position")
    }
}
