package app.graphql

import app.data.graphql.StatementFragment
import app.graphql.adapter.DateRangeInputAdapter2
import app.graphql.adapter.StatementsMonthlyAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.i0_2
import graphql.adapter.p_2
import l8.g_2

/**
 * Query for one account's monthly statements between startDate and endDate. It has the same shape
 * as StatementsConfirmsQuery but is a different operation.
 */
class StatementsMonthlyQuery(
    val accountId: String,
    val startDate: String,
    val endDate: String
) : i0_2<StatementsMonthlyQuery.StatementsMonthlyData> {

    companion object {
        /**
         * Carries its own copy of StatementFragment, which selects displayName and fileKey.
         */
        val document: String
            get() =
                "query StatementsMonthly(\$accountId: ID!, \$startDate: String!, \$endDate: String!) { statementsMonthly(accountId: \$accountId, startDate: \$startDate, endDate: \$endDate) { __typename ...StatementFragment } }  fragment StatementFragment on Statement { displayName fileKey }"
    }

    // The GraphQL document of this query
    override fun c(): String = document

    override fun name(): String = "StatementsMonthly"

    override fun id(): String = "3e8112c6536160e4ea4661afdad40b094f8a96b7f13e5a093b2ed8ecc88f1a1e"

    // Writes the query variables
    override fun a(writer: g_2, customScalarAdapters: p_2) {
        // Uses DateRangeInputAdapter2, not the adapter that StatementsConfirmsQuery uses.
        DateRangeInputAdapter2.toJson(writer, customScalarAdapters, this)
    }

    // Adapter that reads the response data
    override fun b(): b_2<StatementsMonthlyData> = d_2.d(StatementsMonthlyAdapter, false)

    override fun toString(): String =
        "StatementsMonthlyQuery(accountId=$accountId, startDate=$startDate, endDate=$endDate)"

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is StatementsMonthlyQuery) return false

        if (accountId != o.accountId) return false
        if (startDate != o.startDate) return false
        if (endDate != o.endDate) return false
        return true
    }

    /**
     * Example: hashes 1, 2, 3 give 31*(31*1+2)+3 = 1026. Field order matters.
     */
    override fun hashCode(): Int =
        31 * (31 * accountId.hashCode() + startDate.hashCode()) + endDate.hashCode()

    /**
     * The list is non-null. An empty list is a valid result and equals any other empty one.
     */
    class StatementsMonthlyData(val statementsMonthly: List<StatementsMonthlyItem>) : i0_2.a_2 {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is StatementsMonthlyData) return false

            if (statementsMonthly != o.statementsMonthly) return false
            return true
        }

        override fun hashCode(): Int = statementsMonthly.hashCode()

        override fun toString(): String = "Data(statementsMonthly=$statementsMonthly)"
    }

    /**
     * Equality needs both __typename and the fragment to match.
     */
    class StatementsMonthlyItem(
        val typename: String,
        val statementFragment: StatementFragment
    ) {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is StatementsMonthlyItem) return false

            if (typename != o.typename) return false
            if (statementFragment != o.statementFragment) return false
            return true
        }

        override fun hashCode(): Int = 31 * typename.hashCode() + statementFragment.hashCode()

        override fun toString(): String =
            "StatementsMonthly(__typename=$typename, statementFragment=$statementFragment)"
    }
}
