package app.adapters

import app.graphql.input.ForgotPasswordInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Write-only adapter for ForgotPasswordInput; a always throws.
 */
object ContactInputAdapter : b_2<ForgotPasswordInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): ForgotPasswordInput = throw IllegalStateException("Input type used in output position")

    override fun b(writer: g_2, customScalarAdapters: p_2, value: ForgotPasswordInput) {
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
        }
        // phone and email are each checked independently, so either, both or neither may be
        // written.
        if (value.phone is g0_2.c_2) {
            writer.r0("phone")
            d_2.e(d_2.b(d_2.d(CardInputAdapter, false))).b(writer, customScalarAdapters, value.phone)
        }
        if (value.email is g0_2.c_2) {
            writer.r0("email")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.email)
        }
    }
}
