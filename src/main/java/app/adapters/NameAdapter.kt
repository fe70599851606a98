/*
 * Converts ReferralRewardCriteriaEnum to and from a JSON string, parsing with fromRawValue and
 * writing the enum's rawValue.
 */
package app.adapters

import app.graphql.input.ReferralRewardCriteriaEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameAdapter : Adapter<ReferralRewardCriteriaEnum> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferralRewardCriteriaEnum {
        return ReferralRewardCriteriaEnum.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferralRewardCriteriaEnum) {
        // Writing uses rawValue here, while the other enum adapters in this package write a
        // property named value.
        writer.value(value.rawValue)
    }
}
