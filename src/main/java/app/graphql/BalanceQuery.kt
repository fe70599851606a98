package app.graphql

import app.data.graphql.BalanceFragment
import app.graphql.adapter.BalanceAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.i0_2
import graphql.adapter.p_2
import l8.g_2

class BalanceQuery : i0_2<BalanceQuery.Data> {
    /**
     * Balance takes no arguments, so no variables are written.
     */
    override fun a(writer: g_2, customScalarAdapters: p_2) {
    }

    override fun b(): b_2<Data> = d_2.d(BalanceAdapter, false, 1, null)

    override fun c(): String = query

    /**
     * Instances carry no state, so all of them compare equal. Hashing by class keeps that
     * consistent.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == BalanceQuery::class

    override fun hashCode(): Int = BalanceQuery::class.hashCode()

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
    ) : i0_2.a_2 {
        override fun toString(): String = "Data(balance=$balance)"
    }

    companion object {
        /**
         * The query spreads BalanceFragment, so the fragment definition has to be sent in the same
         * string.
         */
        val query: String =
            "query Balance { balance { __typename ...BalanceFragment } }  fragment BalanceFragment on Balance { available availableToWithdraw total cumulativeEarned cashTotal pending }"
    }
}
