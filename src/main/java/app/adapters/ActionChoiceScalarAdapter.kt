package app.adapters

import app.graphql.input.PartnerBidActionChoiceEnum
import graphql.adapter.b_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object ActionChoiceScalarAdapter : b_2<PartnerBidActionChoiceEnum> {
    /**
     * A null from A0 throws; BidActionInputAdapter writes actionChoice through b below.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2) =
        PartnerBidActionChoiceEnum.safeValueOf(reader.A0()!!)

    override fun b(writer: g_2, customScalarAdapters: p_2, value: PartnerBidActionChoiceEnum) {
        writer.I0(value.rawValue)
    }
}
