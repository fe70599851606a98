package app.adapters

import app.graphql.input.CreateWithdrawalInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Write-only adapter for CreateWithdrawalInput; a always throws.
 */
object DepositRequestInputAdapter : b_2<CreateWithdrawalInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): CreateWithdrawalInput = throw IllegalStateException("Input type used in output position")

    override fun b(writer: g_2, customScalarAdapters: p_2, value: CreateWithdrawalInput) {
        // clientMutationId is written only when it is a g0_2.c_2.
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
        }
        writer.r0("request")
        // request is always written, through AmountInputAdapter2.
        d_2.d(AmountInputAdapter2, false).b(writer, customScalarAdapters, value.request)
    }
}
