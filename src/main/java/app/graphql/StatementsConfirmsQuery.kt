/*
 * Describes a GraphQL query that fetches the statementsConfirms entries of one account between a
 * start date and an end date, both passed as plain strings. The query hands itself to
 * DateRangeInputAdapter to write the three variables. Apollo parses the reply through
 * StatementsConfirmsAdapter into StatementsConfirmsData, a non-null list whose items each pair the
 * __typename with a StatementFragment of display name and file key. Equality and hashing follow
 * all three variables.
 */
package app.graphql

import app.data.graphql.StatementFragment
import app.graphql.adapter.DateRangeInputAdapter
import app.graphql.adapter.StatementsConfirmsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class StatementsConfirmsQuery(
    val accountId: String,
    val startDate: String,
    val endDate: String
) : Query<StatementsConfirmsQuery.StatementsConfirmsData> {

    companion object {
        /**
         * The StatementFragment definition is appended after the operation because the selection
         * spreads it. The dates are declared String!, so no date format is checked here.
         */
        val document: String
            get() =
                "query StatementsConfirms(\$accountId: ID!, \$startDate: String!, \$endDate: String!) { statementsConfirms(accountId: \$accountId, startDate: \$startDate, endDate: \$endDate) { __typename ...StatementFragment } }  fragment StatementFragment on Statement { displayName fileKey }"
    }

    // The GraphQL document of this query
    override fun document(): String = document

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "StatementsConfirms"

    override fun id(): String = "ab2e74feff14c0000e84fe73e16ca695592cec0b7ca2bf21614be53ca2295622"

    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes the whole query, so the adapter can reach all three variables.
        DateRangeInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    // Adapter that reads the response data
    override fun adapter(): Adapter<StatementsConfirmsData> =
        ObjectAdapter(StatementsConfirmsAdapter, false)

    override fun toString(): String =
        "StatementsConfirmsQuery(accountId=$accountId, startDate=$startDate, endDate=$endDate)"

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is StatementsConfirmsQuery) return false

        if (accountId != o.accountId) return false
        if (startDate != o.startDate) return false
        if (endDate != o.endDate) return false
        return true
    }

    /**
     * Example: accountId "a", startDate "b" and endDate "c" give 31 * (31 * 97 + 98) + 99 = 31 *
     * 3105 + 99 = 96354; Int overflow wraps silently.
     */
    override fun hashCode(): Int =
        31 * (31 * accountId.hashCode() + startDate.hashCode()) + endDate.hashCode()

    /**
     * The list itself is non-null; equality follows List equality, so the same items in another
     * order are unequal.
     */
    class StatementsConfirmsData(val statementsConfirms: List<StatementsConfirmsItem>) : Query.Data {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is StatementsConfirmsData) return false

            if (statementsConfirms != o.statementsConfirms) return false
            return true
        }

        override fun hashCode(): Int = statementsConfirms.hashCode()

        override fun toString(): String = "Data(statementsConfirms=$statementsConfirms)"
    }

    /**
     * typename is kept beside the fragment and takes part in both equality and hashing.
     */
    class StatementsConfirmsItem(
        val typename: String,
        val statementFragment: StatementFragment
    ) {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is StatementsConfirmsItem) return false

            if (typename != o.typename) return false
            if (statementFragment != o.statementFragment) return false
            return true
        }

        override fun hashCode(): Int = 31 * typename.hashCode() + statementFragment.hashCode()

        override fun toString(): String =
            "StatementsConfirm(__typename=$typename, statementFragment=$statementFragment)"
    }
}
