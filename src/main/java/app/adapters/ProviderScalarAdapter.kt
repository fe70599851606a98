package app.adapters

import app.graphql.input.OAuthProviderEnum
import graphql.adapter.b_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object ProviderScalarAdapter : b_2<OAuthProviderEnum> {
    /**
     * Throws a null-pointer exception when A0 returns null, so the value must be present.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2) =
        OAuthProviderEnum.safeValueOf(reader.A0()!!)

    override fun b(writer: g_2, customScalarAdapters: p_2, value: OAuthProviderEnum) {
        writer.I0(value.rawValue)
    }
}
