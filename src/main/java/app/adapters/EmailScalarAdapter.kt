/*
 * Converts AggregatedAddonInstrumentStatusEnum between its enum form and a JSON string, reading
 * through fromRawValue and writing rawValue.
 */
package app.adapters

import app.graphql.input.AggregatedAddonInstrumentStatusEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EmailScalarAdapter : Adapter<AggregatedAddonInstrumentStatusEnum> {
    /**
     * Reads AggregatedAddonInstrumentStatusEnum from the string returned by nextString(), which must not be
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        AggregatedAddonInstrumentStatusEnum.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AggregatedAddonInstrumentStatusEnum
    ) {
        // Writes only the raw string; the calling adapter writes the field name first.
        writer.value(value.rawValue)
    }
}
