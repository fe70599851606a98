/*
 * Converts an aggregated addon instrument position between JSON and its Kotlin form. fromJson
 * collects up to eight fields in any order, matching each by its index in FIELD_NAMES. It then
 * requires addonInstrument and status, and leaves the rest null when they are missing. Nested
 * objects go through ObjectAdapter(..., true), so ItemNodeAdapter and EquityPositionAdapter
 * receive buffered objects they can rewind. toJson writes all eight fields in a fixed order and
 * writes absent nullable values as JSON null.
 */
package app.data.graphql

import app.adapters.EmailScalarAdapter
import app.graphql.input.AggregatedAddonInstrumentStatusEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PositionAdapter : Adapter<AggregatedAddonInstrumentFragment> {
    /**
     * Each when branch depends on a position in this list. For example, "status" is index 3, so it
     * goes to branch 3. Reordering or inserting names without renumbering the branches would send
     * values to the wrong fields.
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

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AggregatedAddonInstrumentFragment {
        // All eight start as null. Fields that never appear stay null until the required checks at
        // construction.
        var addonInstrument: AggregatedAddonInstrumentFragment.AddonInstrument? = null
        var equityPosition: AggregatedAddonInstrumentFragment.EquityPosition? = null
        var marketValue: Double? = null
        var status: AggregatedAddonInstrumentStatusEnum? = null
        var unrealizedDayPL: Double? = null
        var unrealizedDayPLPercent: Double? = null
        var unrealizedPL: Double? = null
        var unrealizedPLPercent: Double? = null

        // The label makes the else branch leave the while loop rather than only the when.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Not wrapped in NullableAdapter, so a JSON null here is not accepted as a valid
                // value.
                0 -> addonInstrument = ObjectAdapter(ItemNodeAdapter, true).fromJson(reader, customScalarAdapters)
                // A JSON null, or no equityPosition field at all, leaves equityPosition null.
                1 -> equityPosition = NullableAdapter(ObjectAdapter(EquityPositionAdapter, true)).fromJson(reader, customScalarAdapters)
                // Given {"marketValue": null}, this sets marketValue to null, which is the same
                // result as leaving the field out.
                2 -> marketValue = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> status = EmailScalarAdapter.fromJson(reader, customScalarAdapters)
                4 -> unrealizedDayPL = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                5 -> unrealizedDayPLPercent = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                6 -> unrealizedPL = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                7 -> unrealizedPLPercent = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Only addonInstrument and status are forced with !!, so a response missing either one
        // throws here.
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

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AggregatedAddonInstrumentFragment,
    ) {
        // Writes the same eight names in the same order as FIELD_NAMES, into an object that the
        // caller has opened.
        writer.name("addonInstrument")
        ObjectAdapter(ItemNodeAdapter, true).toJson(writer, customScalarAdapters, value.addonInstrument)
        writer.name("equityPosition")
        // A null equityPosition is written as JSON null instead of being left out.
        NullableAdapter(ObjectAdapter(EquityPositionAdapter, true)).toJson(writer, customScalarAdapters, value.equityPosition)
        writer.name("marketValue")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.marketValue)
        writer.name("status")
        EmailScalarAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("unrealizedDayPL")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.unrealizedDayPL)
        writer.name("unrealizedDayPLPercent")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.unrealizedDayPLPercent)
        writer.name("unrealizedPL")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.unrealizedPL)
        writer.name("unrealizedPLPercent")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.unrealizedPLPercent)
    }
}
