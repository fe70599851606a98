/*
 * Describes one GraphQL query that fetches an account's aggregated performance for a given period,
 * in the form the Apollo runtime consumes. The runtime takes the document text, name and id from
 * this object. The query hands itself to AccountPeriodInputAdapter to write its variables. The
 * reply is parsed through PerformanceAggregatedAdapter into AggregatedPerformanceData, which holds
 * one AggregatedPerformance carrying the typename and the shared AccountPerformanceFragment.
 * Equality and hashing follow the two variables, so queries for the same account and period
 * compare equal.
 */
package app.graphql

import app.data.graphql.AccountPerformanceFragment
import app.graphql.adapter.AccountPeriodInputAdapter
import app.graphql.adapter.PerformanceAggregatedAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class AccountPerformanceAggregatedQuery(val accountId: String, val period: String) :
    Query<AccountPerformanceAggregatedQuery.AggregatedPerformanceData> {
    companion object {
        /**
         * The escaped dollar signs keep Kotlin from interpolating, so the server receives literal
         * $accountId and $period variable references. Both fragment definitions follow the
         * operation in the same string because the selection spreads reference them.
         */
        val document: String
            get() =
                "query investmentAccountPerformanceAggregated(\$accountId: ID!, \$period: String!) { investmentAccountPerformanceAggregated(accountId: \$accountId, period: \$period) { __typename ...AccountPerformanceFragment } }  fragment PerformanceFragment on Performance { cash cumRealizedPL date deposits equity fees realizedDayPL unrealizedDayPL withdrawals }  fragment AccountPerformanceFragment on AccountPerformance { moneyWeightedRor performance { __typename ...PerformanceFragment } }"
    }

    // The GraphQL document of this query
    override fun document(): String = document

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "investmentAccountPerformanceAggregated"

    /**
     * Constant operation id, the same for every instance whatever the variables.
     */
    override fun id(): String = "7b87d4f3e9eca920e0841aeccaec8b3c51ea972412de78eded83688efeaab0fb"

    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes the whole query, so the adapter can read both variables from it.
        AccountPeriodInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    // Adapter that reads the response data
    override fun adapter(): Adapter<AggregatedPerformanceData> = ObjectAdapter(PerformanceAggregatedAdapter, false)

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
     * Example: accountId "a" and period "b" hash to 31 * 97 + 98 = 3105; longer strings wrap on
     * Int overflow without error.
     */
    override fun hashCode(): Int = 31 * accountId.hashCode() + period.hashCode()

    class AggregatedPerformanceData(val aggregatedPerformance: AggregatedPerformance) : Query.Data {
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
     * Equality includes typename as well as the fragment, so two results with the same fragment
     * data but a different __typename are unequal.
     */
    class AggregatedPerformance(
        val typename: String,
        val accountPerformance: AccountPerformanceFragment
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
