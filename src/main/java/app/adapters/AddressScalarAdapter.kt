package app.adapters

import app.graphql.input.AdTypeEnum
import graphql.adapter.b_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object AddressScalarAdapter : b_2<AdTypeEnum> {
    /**
     * A null from A0 throws here; writing sends rawValue back as is.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2) =
        AdTypeEnum.safeValueOf(reader.A0()!!)

    override fun b(writer: g_2, customScalarAdapters: p_2, value: AdTypeEnum) {
        writer.I0(value.rawValue)
    }
}
