/*
 * Defines a GraphQL query with no parameters that fetches the current balance through a named
 * fragment, for use with Apollo. The client takes the operation text from document() and the fixed
 * identifier from id(), and sends no variables. BalanceAdapter, wrapped in an ObjectAdapter with
 * buffering off, turns the response into Data, then Balance, whose balanceFragment holds the six
 * amounts selected in query.
 */
package app.graphql

import app.data.graphql.BalanceFragment
import app.graphql.adapter.BalanceAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class BalanceQuery : Query<BalanceQuery.Data> {
    /**
     * This is left empty because the operation declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = ObjectAdapter(BalanceAdapter, false)

    override fun document(): String = query

    /**
     * The query holds no state, so any two BalanceQuery objects are equal and hashCode is simply
     * the class hash.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == BalanceQuery::class

    override fun hashCode(): Int = BalanceQuery::class.hashCode()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "Balance"

    override fun id(): String = "b8343260a81915daf2bd33cce10ae5d446c3ced6f95616940f47ec3fdf908a19"

    data class Balance(
        val __typename: String,
        val balanceFragment: BalanceFragment
    ) {
        override fun toString(): String = "Balance(__typename=$__typename, balanceFragment=$balanceFragment)"
    }

    data class Data(
        val balance: Balance?,
    ) : Query.Data {
        override fun toString(): String = "Data(balance=$balance)"
    }

    companion object {
        val query: String =
            "query Balance { balance { __typename ...BalanceFragment } }  fragment BalanceFragment on Balance { available availableToWithdraw total cumulativeEarned cashTotal pending }"
    }
}
