package app.adapters

import app.graphql.input.RemoveAddonInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Write-only adapter for RemoveAddonInput; a always throws IllegalStateException.
 */
object InvestmentSymbolInputAdapter2 : b_2<RemoveAddonInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): RemoveAddonInput = throw IllegalStateException("Input type used in output position")

    override fun b(writer: g_2, customScalarAdapters: p_2, value: RemoveAddonInput) {
        // Skipped entirely unless clientMutationId is a g0_2.c_2.
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
        }
        // investmentAccountId and symbol are always written, in this order, after the optional
        // clientMutationId.
        writer.r0("investmentAccountId")
        d_2.a.b(writer, customScalarAdapters, value.investmentAccountId)
        writer.r0("symbol")
        d_2.a.b(writer, customScalarAdapters, value.symbol)
    }
}
