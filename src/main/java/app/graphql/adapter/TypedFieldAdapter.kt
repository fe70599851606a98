/*
 * Maps the aggregatedPerformance object of AccountPerformanceAggregatedQuery in two passes. The
 * first pass reads "__typename"; after a rewind, PerformanceAdapter parses the same object as
 * accountPerformance. Writing emits __typename and then the performance fields into one object.
 */
package app.graphql.adapter

import app.data.graphql.PerformanceAdapter
import app.graphql.AccountPerformanceAggregatedQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedFieldAdapter : Adapter<AccountPerformanceAggregatedQuery.AggregatedPerformance> {
    private val RESPONSE_FIELDS = listOf(
        "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountPerformanceAggregatedQuery.AggregatedPerformance {
        var __typename: String? = null

        // Only "__typename" is looked for here; the loop ends when selectName returns anything but
        // 0.
        while(true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The rewind is what lets PerformanceAdapter start again at the object's first field. The
        // reader therefore has to support rewinding, as a buffered one from obj(true) does.
        reader.rewind()
        val accountPerformance = PerformanceAdapter.fromJson(reader, customScalarAdapters)

        // The model property is named typename while the JSON key stays "__typename"; a missing
        // key throws through !!.
        return AccountPerformanceAggregatedQuery.AggregatedPerformance(
            typename =  __typename!!,
            accountPerformance = accountPerformance
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountPerformanceAggregatedQuery.AggregatedPerformance) {
        writer.name("__typename")
        // The value comes from typename but is written under "__typename", so a round trip keeps
        // the JSON key unchanged.
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        PerformanceAdapter.toJson(writer, customScalarAdapters, value.accountPerformance)
    }
}
