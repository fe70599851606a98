/*
 * Converts AdTypeEnum to and from a JSON string: fromJson maps the read string through
 * fromRawValue, and toJson writes rawValue.
 */
package app.adapters

import app.graphql.input.AdTypeEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AddressScalarAdapter : Adapter<AdTypeEnum> {
    /**
     * A null from nextString() throws here; writing sends rawValue back as is.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        AdTypeEnum.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdTypeEnum) {
        // Only the value is written; the field name must already be on the writer.
        writer.value(value.rawValue)
    }
}
