package app.adapters

import app.graphql.input.AggregatedAddonInstrumentStatusEnum
import graphql.adapter.b_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object EmailScalarAdapter : b_2<AggregatedAddonInstrumentStatusEnum> {
    /**
     * Reads AggregatedAddonInstrumentStatusEnum from the string returned by A0, which must not be
     * null.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2) =
        AggregatedAddonInstrumentStatusEnum.safeValueOf(reader.A0()!!)

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: AggregatedAddonInstrumentStatusEnum
    ) {
        writer.I0(value.rawValue)
    }
}
