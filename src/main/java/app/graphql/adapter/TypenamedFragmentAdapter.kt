package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.WithdrawalMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object TypenamedFragmentAdapter :
    b_2<WithdrawalMutation.Error> {

    private val RESPONSE_NAMES = listOf("__typename")


    /**
     * Reads "__typename", calls reader.m0(), then lets ErrorFragmentAdapter4 read from the same
     * reader. typename!! throws NullPointerException if the loop never assigned it.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): WithdrawalMutation.Error {
        var typename: String? = null
        while (reader.h1(RESPONSE_NAMES) == 0) {
            typename = d_2.a.a(reader, customScalarAdapters)
        }
        reader.m0()
        val fragment =
            ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)
        return WithdrawalMutation.Error(
            typename!!,
            fragment
        )
    }


    /**
     * ErrorFragmentAdapter4 writes into the same writer, after "__typename".
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: WithdrawalMutation.Error) {

        writer.r0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.typename)

        ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
    }
}
