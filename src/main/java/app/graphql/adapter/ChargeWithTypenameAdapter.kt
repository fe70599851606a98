package app.graphql.adapter

import app.data.graphql.FileInfoAdapter
import app.graphql.StatementsTaxformsQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object ChargeWithTypenameAdapter : b_2<StatementsTaxformsQuery.StatementsTaxform> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: p_2): StatementsTaxformsQuery.StatementsTaxform {
        var __typename: String? = null
        while(true) {
            // Reads just __typename; the loop stops on any result other than 0.
            when(reader.h1(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object again
        reader.m0()
        // Called after the rewind so the fragment sees the object from its start, not after
        // __typename.
        val _statementFragment = FileInfoAdapter.a(reader, customScalarAdapters)

        // Throws NullPointerException if __typename never arrived.
        return StatementsTaxformsQuery.StatementsTaxform(
            __typename = __typename!!,
            statementFragment = _statementFragment
        )
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: StatementsTaxformsQuery.StatementsTaxform) {
        writer.r0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.__typename)

        // No separate writer.r0 call; the fragment writes straight after __typename.
        FileInfoAdapter.b(writer, customScalarAdapters, value.statementFragment)
    }
}
