/*
 * Writes the symbol, period and compression variables of AddOnInstrumentBarDataQuery as JSON
 * fields in a fixed order. Reading throws.
 */
package app.graphql.adapter

import app.adapters.LabelAdapter
import app.graphql.AddOnInstrumentBarDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TickerInputAdapter : Adapter<AddOnInstrumentBarDataQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddOnInstrumentBarDataQuery {
        // These variables are only ever sent, so parsing this type always fails.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddOnInstrumentBarDataQuery) {
        writer.name("symbol")
        // StringAdapter takes a non-null String, so symbol and period are always written as
        // strings and never as JSON null.
        StringAdapter.toJson(writer, customScalarAdapters, value.symbol)
        writer.name("period")
        StringAdapter.toJson(writer, customScalarAdapters, value.period)
        writer.name("compression")
        LabelAdapter.toJson(writer, customScalarAdapters, value.compression)
    }
}
