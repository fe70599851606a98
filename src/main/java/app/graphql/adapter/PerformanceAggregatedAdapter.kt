package app.graphql.adapter

import app.graphql.AccountPerformanceAggregatedQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object PerformanceAggregatedAdapter :
    b_2<AccountPerformanceAggregatedQuery.Data> {

    private val RESPONSE_NAMES = listOf("investmentAccountPerformanceAggregated")


    /**
     * Unlike most adapters here, TypedFieldAdapter is wrapped only in d_2.c, with no d_2.b.
     * aggregatedPerformance!! throws NullPointerException when the loop never assigns it.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): AccountPerformanceAggregatedQuery.Data {
        var aggregatedPerformance: AccountPerformanceAggregatedQuery.AggregatedPerformance? = null
        while (reader.h1(RESPONSE_NAMES) == 0) {
            aggregatedPerformance = d_2.c(
                TypedFieldAdapter, true).a(reader, customScalarAdapters)
        }
        return AccountPerformanceAggregatedQuery.Data(
            aggregatedPerformance!!
        )
    }


    /**
     * Uses the same single d_2.c wrapper as a().
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: AccountPerformanceAggregatedQuery.Data) {

        writer.r0("investmentAccountPerformanceAggregated")
        d_2.c(TypedFieldAdapter, true).b(writer, customScalarAdapters, value.aggregatedPerformance)
    }
}
