package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object TransactionNodeAdapter : b_2<TransactionEdgeFragment.Node> {
    private val keys =
        listOf(
            "__typename",
        )

    /**
     * A missing __typename throws NullPointerException; the transaction fragment is then read by
     * GoalAdapter from the same reader.
     */
    override fun a(
        reader: f_2,
        customScalarAdapters: p_2,
    ): TransactionEdgeFragment.Node {
        var typename: String? = null

        while (true) {
            when (reader.h1(keys)) {
                0 -> typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        reader.m0()
        val transactionFragment =
            GoalAdapter.a(reader, customScalarAdapters)

        return TransactionEdgeFragment.Node(
            __typename = typename!!,
            transactionFragment = transactionFragment,
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        `value`: TransactionEdgeFragment.Node,
    ) {
        // GoalAdapter's output follows __typename in this writer with no wrapping key.
        writer.r0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.__typename)
        GoalAdapter.b(writer, customScalarAdapters, value.transactionFragment)
    }
}
