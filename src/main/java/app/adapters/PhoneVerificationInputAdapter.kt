package app.adapters

import app.graphql.input.SendSignInSMSInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Write-only adapter for SendSignInSMSInput; a always throws.
 */
object PhoneVerificationInputAdapter : b_2<SendSignInSMSInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): SendSignInSMSInput = throw IllegalStateException("Input type used in output position")

    override fun b(writer: g_2, customScalarAdapters: p_2, value: SendSignInSMSInput) {
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
        }
        // phone is optional and goes through CardInputAdapter wrapped by d_2.d, d_2.b and d_2.e.
        // Nothing is written unless it is a g0_2.c_2.
        if (value.phone is g0_2.c_2) {
            writer.r0("phone")
            d_2.e(d_2.b(d_2.d(CardInputAdapter, false))).b(writer, customScalarAdapters, value.phone)
        }
    }
}
