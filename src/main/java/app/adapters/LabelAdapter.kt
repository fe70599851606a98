/*
 * Converts CompressionEnum to and from its JSON string, reading through fromRawValue and writing
 * the enum's value property.
 */
package app.adapters

import app.graphql.input.CompressionEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LabelAdapter : Adapter<CompressionEnum> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompressionEnum {
        // nextString() followed by !! means a null in the response throws instead of producing a
        // value.
        return CompressionEnum.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompressionEnum) {
        writer.value(value.value)
    }
}
