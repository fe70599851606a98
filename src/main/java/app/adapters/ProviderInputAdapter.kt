package app.adapters

import app.graphql.input.LinkBankAccountInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Write-only adapter for LinkBankAccountInput; a always throws.
 */
object ProviderInputAdapter : b_2<LinkBankAccountInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): LinkBankAccountInput = throw IllegalStateException("Input type used in output position")

    override fun b(writer: g_2, customScalarAdapters: p_2, value: LinkBankAccountInput) {
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
        }
        writer.r0("provider")
        // provider is always written, through LinkAccountInputAdapter, after the optional
        // clientMutationId.
        d_2.d(LinkAccountInputAdapter, false).b(writer, customScalarAdapters, value.provider)
    }
}
