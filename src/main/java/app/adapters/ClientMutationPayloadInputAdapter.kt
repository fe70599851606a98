package app.adapters

import app.graphql.input.SignOutUserInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Write-only adapter for SignOutUserInput; a always throws.
 */
object ClientMutationPayloadInputAdapter : b_2<SignOutUserInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): SignOutUserInput = throw IllegalStateException("Input type used in output position")

    override fun b(writer: g_2, customScalarAdapters: p_2, value: SignOutUserInput) {
        // clientMutationId is the only field, so when it is not a g0_2.c_2 nothing is written.
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
