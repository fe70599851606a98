package app.adapters

import app.graphql.input.OAuthCreateUserInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object AuthenticationInputAdapter : b_2<OAuthCreateUserInput> {
    /**
     * Reading always throws, because this type is only ever serialized.
     */
    override fun a(
        reader: f_2,
        customScalarAdapters: p_2,
    ) = throw IllegalStateException("Input type used in output position")

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: OAuthCreateUserInput,
    ) {
        // Optional fields are written only when they are a g0_2.c_2; otherwise the key is left out
        // entirely.
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
        }
        // Token and provider are always written.
        writer.r0("token")
        d_2.a.b(writer, customScalarAdapters, value.token)
        writer.r0("provider")
        ProviderScalarAdapter.b(writer, customScalarAdapters, value.provider)
        if (value.referralCode is g0_2.c_2) {
            writer.r0("referralCode")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.referralCode)
        }
    }
}
