package app.graphql

import app.data.graphql.AccountPerformance
import app.graphql.adapter.AccountPeriodInputAdapter
import app.graphql.adapter.PerformanceAggregatedAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.i0_2
import graphql.adapter.p_2
import l8.g_2

/**
 * Query for one account's aggregated performance over a period. Two instances are equal when
 * accountId and period match.
 */
class AccountPerformanceAggregatedQuery(val accountId: String, val period: String) :
    i0_2<AccountPerformanceAggregatedQuery.AggregatedPerformanceData> {
    companion object {
        /**
         * Both variables are declared non-null (ID!, String!), which matches the non-null
         * accountId and period properties.
         */
        val document: String
            get() =
                "query investmentAccountPerformanceAggregated(\$accountId: ID!, \$period: String!) { investmentAccountPerformanceAggregated(accountId: \$accountId, period: \$period) { __typename ...AccountPerformanceFragment } }  fragment PerformanceFragment on Performance { cash cumRealizedPL date deposits equity fees realizedDayPL unrealizedDayPL withdrawals }  fragment AccountPerformanceFragment on AccountPerformance { moneyWeightedRor performance { __typename ...PerformanceFragment } }"
    }

    // The GraphQL document of this query
    override fun c(): String = document

    override fun name(): String = "investmentAccountPerformanceAggregated"

    override fun id(): String = "7b87d4f3e9eca920e0841aeccaec8b3c51ea972412de78eded83688efeaab0fb"

    // Writes the query variables
    override fun a(writer: g_2, customScalarAdapters: p_2) {
        AccountPeriodInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    // Adapter that reads the response data
    override fun b(): b_2<AggregatedPerformanceData> = d_2.d(PerformanceAggregatedAdapter, false)

    override fun toString(): String =
        "InvestmentAccountPerformanceAggregatedQuery(accountId=$accountId, period=$period)"

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is AccountPerformanceAggregatedQuery) return false

        if (accountId != o.accountId) return false
        if (period != o.period) return false
        return true
    }

    /**
     * Example: field hashes 7 and 3 give 31*7+3 = 220. Int overflow wraps, which does not affect
     * hashing.
     */
    override fun hashCode(): Int = 31 * accountId.hashCode() + period.hashCode()

    /**
     * Response root that holds the single investmentAccountPerformanceAggregated field.
     */
    class AggregatedPerformanceData(val aggregatedPerformance: AggregatedPerformance) : i0_2.a_2 {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is AggregatedPerformanceData) return false

            if (aggregatedPerformance != o.aggregatedPerformance) return false
            return true
        }

        override fun hashCode(): Int = aggregatedPerformance.hashCode()

        override fun toString(): String =
            "Data(investmentAccountPerformanceAggregated=$aggregatedPerformance)"
    }

    /**
     * typename carries __typename from the response. Both it and the fragment data take part in
     * equality.
     */
    class AggregatedPerformance(
        val typename: String,
        val accountPerformance: AccountPerformance
    ) {

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is AggregatedPerformance) return false

            if (typename != o.typename) return false
            if (accountPerformance != o.accountPerformance) return false
            return true
        }

        override fun hashCode(): Int = 31 * typename.hashCode() + accountPerformance.hashCode()

        override fun toString(): String =
            "InvestmentAccountPerformanceAggregated(__typename=$typename, accountPerformanceFragment=$accountPerformance)"
    }
}
