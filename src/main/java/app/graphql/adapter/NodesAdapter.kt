package app.graphql.adapter

import app.data.graphql.AccountFragment
import app.graphql.AccountTasksQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object NodesAdapter : b_2<AccountTasksQuery.AccountTaskLists> {
    private val RESPONSE_NAMES: List<String> = listOf("nodes")

    /**
     * Unlike the !! adapters, nodes may stay null when absent, and single list entries may be null
     * too.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): AccountTasksQuery.AccountTaskLists {
        var _nodes: List<AccountFragment?>? = null
        while(true) {
            when(reader.h1(RESPONSE_NAMES)) {
                0 -> _nodes = d_2.b(d_2.a(d_2.b(
                    d_2.c(AccountFragmentAdapter, true)))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return AccountTasksQuery.AccountTaskLists(
            nodes = _nodes
        )
    }

    /**
     * Keep the wrapper chain identical to the read path above, or written data no longer reads
     * back.
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: AccountTasksQuery.AccountTaskLists) {
        writer.r0("nodes")
        d_2.b(d_2.a(d_2.b(d_2.c(AccountFragmentAdapter, true)))).b(writer, customScalarAdapters, value.nodes)

    }
}
