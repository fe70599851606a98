package app.adapters

import app.graphql.input.AggregatedCorePortfolioStatusEnum
import graphql.adapter.b_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object IdScalarAdapter : b_2<AggregatedCorePortfolioStatusEnum> {
    /**
     * Maps AggregatedCorePortfolioStatusEnum from A0's string; a null read throws before
     * safeValueOf runs.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2) =
        AggregatedCorePortfolioStatusEnum.safeValueOf(reader.A0()!!)

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: AggregatedCorePortfolioStatusEnum
    ) {
        writer.I0(value.rawValue)
    }
}
