package app.adapters

import app.graphql.input.ResendPhoneVerificationInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Write-only adapter for ResendPhoneVerificationInput; a always throws.
 */
object ClientMutationAckInputAdapter : b_2<ResendPhoneVerificationInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): ResendPhoneVerificationInput = throw IllegalStateException("Input type used in output position")

    override fun b(writer: g_2, customScalarAdapters: p_2, value: ResendPhoneVerificationInput) {
        // clientMutationId is the only field, so when it is not a g0_2.c_2 this method writes
        // nothing.
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
