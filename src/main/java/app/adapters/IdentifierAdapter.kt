package app.adapters

import app.graphql.input.PartnerBidRewardEnum
import graphql.adapter.b_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object IdentifierAdapter : b_2<PartnerBidRewardEnum> {
    override fun a(reader: f_2, customScalarAdapters: p_2): PartnerBidRewardEnum {
        // The !! throws NullPointerException when the reader yields null, so null never reaches
        // safeValueOf.
        return PartnerBidRewardEnum.safeValueOf(reader.A0()!!)
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: PartnerBidRewardEnum) {
        writer.I0(value.value)
    }
}
