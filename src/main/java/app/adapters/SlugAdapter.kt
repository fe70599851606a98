/*
 * Converts ClientPlatformEnum to and from a JSON string, reading it through fromRawValue and
 * writing the enum's value.
 */
package app.adapters

import app.graphql.input.ClientPlatformEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SlugAdapter : Adapter<ClientPlatformEnum> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientPlatformEnum {
        // The !! turns a JSON null into a NullPointerException before any enum lookup.
        return ClientPlatformEnum.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClientPlatformEnum) {
        writer.value(value.value)
    }
}
