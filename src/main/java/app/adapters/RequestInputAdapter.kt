package app.adapters

import app.graphql.input.CreateOnetimeDepositInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object RequestInputAdapter : b_2<CreateOnetimeDepositInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): CreateOnetimeDepositInput {
        // Reading always throws; only the write path exists for this input.
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: CreateOnetimeDepositInput) {
        // Optional fields are only written when present.
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(
                writer,
                customScalarAdapters,
                value.clientMutationId
            )
        }
        // request is always written, nested through AmountInputAdapter after the optional
        // clientMutationId.
        writer.r0("request")
        d_2.d(AmountInputAdapter).b(
            writer,
            customScalarAdapters,
            value.request
        )
    }
}
