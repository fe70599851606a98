/*
 * Maps PartnerRewardTypeEnum to and from a JSON string: fromRawValue parses what the reader
 * returns, and toJson writes the enum's value.
 */
package app.adapters

import app.graphql.input.PartnerRewardTypeEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UrlAdapter : Adapter<PartnerRewardTypeEnum> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerRewardTypeEnum {
        // A JSON null here throws a NullPointerException at the !! rather than reaching
        // fromRawValue.
        return PartnerRewardTypeEnum.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerRewardTypeEnum) {
        writer.value(value.value)
    }
}
