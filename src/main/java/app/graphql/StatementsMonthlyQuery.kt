/*
 * Describes a GraphQL query that fetches the statementsMonthly entries of one account between a
 * start date and an end date given as strings. The query hands itself to DateRangeInputAdapter2 to
 * write the variables. Apollo turns the reply into StatementsMonthlyData through
 * StatementsMonthlyAdapter: a non-null list whose items pair __typename with the same
 * StatementFragment of display name and file key. Instances are equal when accountId, startDate
 * and endDate all match.
 */
package app.graphql

import app.data.graphql.StatementFragment
import app.graphql.adapter.DateRangeInputAdapter2
import app.graphql.adapter.StatementsMonthlyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class StatementsMonthlyQuery(
    val accountId: String,
    val startDate: String,
    val endDate: String
) : Query<StatementsMonthlyQuery.StatementsMonthlyData> {

    companion object {
        /**
         * The backslash-escaped dollars reach the server as literal variable references. The
         * fragment definition follows the operation because the selection spreads it.
         */
        val document: String
            get() =
                "query StatementsMonthly(\$accountId: ID!, \$startDate: String!, \$endDate: String!) { statementsMonthly(accountId: \$accountId, startDate: \$startDate, endDate: \$endDate) { __typename ...StatementFragment } }  fragment StatementFragment on Statement { displayName fileKey }"
    }

    // The GraphQL document of this query
    override fun document(): String = document

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "StatementsMonthly"

    /**
     * Fixed id, identical for every instance regardless of the dates.
     */
    override fun id(): String = "3e8112c6536160e4ea4661afdad40b094f8a96b7f13e5a093b2ed8ecc88f1a1e"

    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The whole query is passed, so the adapter can reach all three variables.
        DateRangeInputAdapter2.toJson(writer, customScalarAdapters, this)
    }

    // Adapter that reads the response data
    override fun adapter(): Adapter<StatementsMonthlyData> = ObjectAdapter(StatementsMonthlyAdapter, false)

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
     * Example: accountId "x", startDate "y" and endDate "z" give 31 * (31 * 120 + 121) + 122 = 31
     * * 3841 + 122 = 119193.
     */
    override fun hashCode(): Int =
        31 * (31 * accountId.hashCode() + startDate.hashCode()) + endDate.hashCode()

    /**
     * This is a non-null list compared with List equality, so the same items in another order are
     * unequal.
     */
    class StatementsMonthlyData(val statementsMonthly: List<StatementsMonthlyItem>) : Query.Data {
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
     * Equality and hashing cover typename as well as the fragment data.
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
