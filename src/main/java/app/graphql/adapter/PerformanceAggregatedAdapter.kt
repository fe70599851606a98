/*
 * Reads and writes the data of AccountPerformanceAggregatedQuery: the single required object under
 * "investmentAccountPerformanceAggregated". TypedFieldAdapter parses and writes that object inside
 * ObjectAdapter with the flag true. The result is stored in the aggregatedPerformance property, so
 * the JSON key and the Kotlin property name differ.
 */
package app.graphql.adapter

import app.graphql.AccountPerformanceAggregatedQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PerformanceAggregatedAdapter :
    Adapter<AccountPerformanceAggregatedQuery.AggregatedPerformanceData> {

    /**
     * This is the only response name, and toJson writes the same key. Changing one means changing
     * the other.
     */
    private val RESPONSE_NAMES = listOf("investmentAccountPerformanceAggregated")


    /**
     * Unlike most adapters here, TypedFieldAdapter is wrapped only in ObjectAdapter, with no NullableAdapter.
     * aggregatedPerformance!! throws NullPointerException when the loop never assigns it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountPerformanceAggregatedQuery.AggregatedPerformanceData {
        var aggregatedPerformance: AccountPerformanceAggregatedQuery.AggregatedPerformance? = null
        // If the key appears more than once, each occurrence is parsed and the last one is kept.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            aggregatedPerformance = ObjectAdapter(
                TypedFieldAdapter, true).fromJson(reader, customScalarAdapters)
        }
        return AccountPerformanceAggregatedQuery.AggregatedPerformanceData(
            aggregatedPerformance!!
        )
    }


    /**
     * Uses the same single ObjectAdapter wrapper as fromJson().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountPerformanceAggregatedQuery.AggregatedPerformanceData) {

        writer.name("investmentAccountPerformanceAggregated")
        ObjectAdapter(TypedFieldAdapter, true).toJson(writer, customScalarAdapters, value.aggregatedPerformance)
    }
}
