package app.graphql.adapter

import app.data.graphql.GoalAdapter
import app.graphql.WithdrawalMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object TypenamedPayloadAdapter : b_2<WithdrawalMutation.Transaction> {

    private val RESPONSE_NAMES = listOf("__typename")


    /**
     * typename!! throws NullPointerException if "__typename" never arrives. reader.m0() runs
     * before GoalAdapter reads the rest from the same reader.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): WithdrawalMutation.Transaction {
        var typename: String? = null
        while (reader.h1(RESPONSE_NAMES) == 0) {
            typename = d_2.a.a(reader, customScalarAdapters)
        }
        reader.m0()
        val fragment =
            GoalAdapter.fromJson(reader, customScalarAdapters)
        return WithdrawalMutation.Transaction(
            typename!!,
            fragment
        )
    }


    /**
     * GoalAdapter writes into the same writer, after "__typename".
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: WithdrawalMutation.Transaction) {

        writer.r0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.typename)

        GoalAdapter.toJson(writer, customScalarAdapters, value.transactionFragment)
    }
}
