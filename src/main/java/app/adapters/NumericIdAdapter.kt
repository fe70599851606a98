/*
 * Reads and writes PartnerOfferTypeEnum as a JSON string, parsing through fromRawValue and
 * emitting the enum's value.
 */
package app.adapters

import app.graphql.input.PartnerOfferTypeEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NumericIdAdapter : Adapter<PartnerOfferTypeEnum> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerOfferTypeEnum {
        // If the response holds null here, the !! throws a NullPointerException rather than
        // returning a value.
        return PartnerOfferTypeEnum.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerOfferTypeEnum) {
        writer.value(value.value)
    }
}
