package app.adapters

import app.graphql.input.ReferralRewardCriteriaEnum
import graphql.adapter.b_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object NameAdapter : b_2<ReferralRewardCriteriaEnum> {
    override fun a(reader: f_2, customScalarAdapters: p_2): ReferralRewardCriteriaEnum {
        // The !! throws NullPointerException on a null read, so safeValueOf never sees null.
        return ReferralRewardCriteriaEnum.safeValueOf(reader.A0()!!)
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: ReferralRewardCriteriaEnum) {
        writer.I0(value.rawValue)
    }
}
