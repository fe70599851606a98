/*
 * Converts PartnerBidActionChoiceEnum to and from a JSON string: reading maps the string through
 * fromRawValue, and writing emits rawValue, so the raw value is the wire format both ways.
 */
package app.adapters

import app.graphql.input.PartnerBidActionChoiceEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ActionChoiceScalarAdapter : Adapter<PartnerBidActionChoiceEnum> {
    /**
     * A null from nextString() throws; BidActionInputAdapter writes actionChoice through toJson below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        PartnerBidActionChoiceEnum.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerBidActionChoiceEnum) {
        // Only the bare value is written, so the caller must write the field name just before, as
        // BidActionInputAdapter does with actionChoice.
        writer.value(value.rawValue)
    }
}
