package app.adapters

import app.graphql.input.PartnerOfferTypeEnum
import graphql.adapter.b_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object NumericIdAdapter : b_2<PartnerOfferTypeEnum> {
    override fun a(reader: f_2, customScalarAdapters: p_2): PartnerOfferTypeEnum {
        // A null read throws NullPointerException here; safeValueOf only ever receives a non-null
        // value.
        return PartnerOfferTypeEnum.safeValueOf(reader.A0()!!)
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: PartnerOfferTypeEnum) {
        writer.I0(value.value)
    }
}
