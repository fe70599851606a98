/*
 * Maps AggregatedCorePortfolioStatusEnum to and from a JSON string: reads go through fromRawValue,
 * and writes emit rawValue.
 */
package app.adapters

import app.graphql.input.AggregatedCorePortfolioStatusEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdScalarAdapter : Adapter<AggregatedCorePortfolioStatusEnum> {
    /**
     * Maps AggregatedCorePortfolioStatusEnum from nextString()'s string; a null read throws before
     * safeValueOf runs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        AggregatedCorePortfolioStatusEnum.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AggregatedCorePortfolioStatusEnum
    ) {
        // Emits a bare value, so the caller must write the field name immediately before calling
        // toJson.
        writer.value(value.rawValue)
    }
}
