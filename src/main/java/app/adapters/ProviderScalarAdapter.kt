package app.adapters

import app.graphql.input.OAuthProviderEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProviderScalarAdapter : Adapter<OAuthProviderEnum> {
    /**
     * Throws a null-pointer exception when nextString() returns null, so the value must be present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        OAuthProviderEnum.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OAuthProviderEnum) {
        writer.value(value.rawValue)
    }
}
