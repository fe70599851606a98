package app.adapters

import app.graphql.input.PartnerRewardTypeEnum
import graphql.adapter.b_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object UrlAdapter : b_2<PartnerRewardTypeEnum> {
    override fun a(reader: f_2, customScalarAdapters: p_2): PartnerRewardTypeEnum {
        // The !! throws NullPointerException on a null read before safeValueOf runs.
        return PartnerRewardTypeEnum.safeValueOf(reader.A0()!!)
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: PartnerRewardTypeEnum) {
        writer.I0(value.value)
    }
}
