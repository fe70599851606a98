package app.data.graphql

import app.adapters.EmailScalarAdapter
import app.graphql.input.AggregatedAddonInstrumentStatusEnum
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Reads and writes AggregatedAddonInstrumentFragment field by field; only addonInstrument and
 * status are required, the other six may be null
 */
object PositionAdapter : b_2<AggregatedAddonInstrumentFragment> {
    /**
     * Each name's position is the index matched in the when below, so reordering this list without
     * renumbering the branches puts values into the wrong fields
     */
    private val FIELD_NAMES = listOf(
        "addonInstrument",
        "equityPosition",
        "marketValue",
        "status",
        "unrealizedDayPL",
        "unrealizedDayPLPercent",
        "unrealizedPL",
        "unrealizedPLPercent",
    )

    override fun a(
        reader: f_2,
        customScalarAdapters: p_2,
    ): AggregatedAddonInstrumentFragment {
        // Every field starts null and keeps that value if the response never names it
        var addonInstrument: AggregatedAddonInstrumentFragment.AddonInstrument? = null
        var equityPosition: AggregatedAddonInstrumentFragment.EquityPosition? = null
        var marketValue: Double? = null
        var status: AggregatedAddonInstrumentStatusEnum? = null
        var unrealizedDayPL: Double? = null
        var unrealizedDayPLPercent: Double? = null
        var unrealizedPL: Double? = null
        var unrealizedPLPercent: Double? = null

        loop@ while (true) {
            // Any result outside 0..7 ends the loop and the object is built from what was read
            when (reader.h1(FIELD_NAMES)) {
                0 -> addonInstrument = d_2.c(ItemNodeAdapter.instance, true).a(reader, customScalarAdapters)
                1 -> equityPosition = d_2.b(d_2.c(EquityPositionAdapter, true)).a(reader, customScalarAdapters)
                2 -> marketValue = d_2.j.a(reader, customScalarAdapters)
                3 -> status = EmailScalarAdapter.a(reader, customScalarAdapters)
                4 -> unrealizedDayPL = d_2.j.a(reader, customScalarAdapters)
                5 -> unrealizedDayPLPercent = d_2.j.a(reader, customScalarAdapters)
                6 -> unrealizedPL = d_2.j.a(reader, customScalarAdapters)
                7 -> unrealizedPLPercent = d_2.j.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // addonInstrument and status use !!, so a response lacking either throws
        // NullPointerException here instead of giving a partial fragment
        return AggregatedAddonInstrumentFragment(
            addonInstrument = addonInstrument!!,
            equityPosition = equityPosition,
            marketValue = marketValue,
            status = status!!,
            unrealizedDayPL = unrealizedDayPL,
            unrealizedDayPLPercent = unrealizedDayPLPercent,
            unrealizedPL = unrealizedPL,
            unrealizedPLPercent = unrealizedPLPercent
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: AggregatedAddonInstrumentFragment,
    ) {
        // Every name is written, including those whose value is null, in FIELD_NAMES order
        writer.r0("addonInstrument")
        d_2.c(ItemNodeAdapter.instance, true).b(writer, customScalarAdapters, value.addonInstrument)
        writer.r0("equityPosition")
        d_2.b(d_2.c(EquityPositionAdapter, true)).b(writer, customScalarAdapters, value.equityPosition)
        writer.r0("marketValue")
        d_2.j.b(writer, customScalarAdapters, value.marketValue)
        writer.r0("status")
        EmailScalarAdapter.b(writer, customScalarAdapters, value.status)
        writer.r0("unrealizedDayPL")
        d_2.j.b(writer, customScalarAdapters, value.unrealizedDayPL)
        writer.r0("unrealizedDayPLPercent")
        d_2.j.b(writer, customScalarAdapters, value.unrealizedDayPLPercent)
        writer.r0("unrealizedPL")
        d_2.j.b(writer, customScalarAdapters, value.unrealizedPL)
        writer.r0("unrealizedPLPercent")
        d_2.j.b(writer, customScalarAdapters, value.unrealizedPLPercent)
    }
}
