package app.adapters

import app.graphql.input.ClientPlatformEnum
import graphql.adapter.b_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object SlugAdapter : b_2<ClientPlatformEnum> {
    override fun a(reader: f_2, customScalarAdapters: p_2): ClientPlatformEnum {
        // A null read fails with NullPointerException at the !! before safeValueOf.
        return ClientPlatformEnum.safeValueOf(reader.A0()!!)
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: ClientPlatformEnum) {
        writer.I0(value.value)
    }
}
