/*
 * Maps PartnerBidRewardEnum to and from a JSON string: reading passes the string to fromRawValue,
 * and writing emits the enum's value.
 */
package app.adapters

import app.graphql.input.PartnerBidRewardEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdentifierAdapter : Adapter<PartnerBidRewardEnum> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerBidRewardEnum {
        // A JSON null fails the !! check with a NullPointerException before fromRawValue is
        // called.
        return PartnerBidRewardEnum.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerBidRewardEnum) {
        writer.value(value.value)
    }
}
