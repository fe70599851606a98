package app.adapters

import app.graphql.input.ProviderInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Every field is optional, so a value with none present writes no keys at all.
 */
object LinkAccountInputAdapter : b_2<ProviderInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): ProviderInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: ProviderInput) {
        // Optional fields are only written when present.
        if (value.accountId is g0_2.c_2) {
            writer.r0("accountId")
            d_2.e(d_2.i).b(
                writer,
                customScalarAdapters,
                value.accountId
            )
        }
        // Each check is independent; any subset of the three fields may be written, always in this
        // order.
        if (value.institutionId is g0_2.c_2) {
            writer.r0("institutionId")
            d_2.e(d_2.i).b(
                writer,
                customScalarAdapters,
                value.institutionId
            )
        }
        if (value.publicToken is g0_2.c_2) {
            writer.r0("publicToken")
            d_2.e(d_2.i).b(
                writer,
                customScalarAdapters,
                value.publicToken
            )
        }
    }
}
