package app.graphql.adapter

import app.graphql.RecentTransactionsQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object PageInputAdapter : b_2<RecentTransactionsQuery> {

    /**
     * Write-only: any attempt to read this type throws IllegalStateException.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): RecentTransactionsQuery = throw IllegalStateException("Input type used in output position")

    /**
     * All four paging keys are written each time, in this order, even when values are null.
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: RecentTransactionsQuery) {
        writer.r0("after")
        d_2.i.b(writer, customScalarAdapters, value.after)

        writer.r0("before")
        d_2.i.b(writer, customScalarAdapters, value.before)

        writer.r0("first")
        d_2.k.b(writer, customScalarAdapters, value.first)

        writer.r0("last")
        d_2.k.b(writer, customScalarAdapters, value.last)

    }
}
