package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * cursor is required, while node may be null
 */
object EdgeAdapter : b_2<TransactionEdgeFragment> {
    private val FIELD_NAMES = listOf("cursor", "node")

    override fun a(
        reader: f_2,
        customScalarAdapters: p_2,
    ): TransactionEdgeFragment {
        var cursor: String? = null
        var node: TransactionEdgeFragment.Node? = null

        while (true) {
            when (reader.h1(FIELD_NAMES)) {
                0 -> cursor = d_2.a.a(reader, customScalarAdapters)
                // node keeps null when the response gives no node or gives it as null
                1 -> node = d_2.b(d_2.c(TransactionNodeAdapter.instance, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without cursor throws NullPointerException at cursor!!
        return TransactionEdgeFragment(
            cursor = cursor!!,
            node = node
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: TransactionEdgeFragment,
    ) {
        writer.r0("cursor")
        d_2.a.b(writer, customScalarAdapters, value.cursor)

        // node is written even when null
        writer.r0("node")
        d_2.b(d_2.c(TransactionNodeAdapter.instance, true)).b(writer, customScalarAdapters, value.node)
    }
}
