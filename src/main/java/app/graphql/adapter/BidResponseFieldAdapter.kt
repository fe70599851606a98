/*
 * Maps the top-level data of BidResponseMutation, which is a single nullable bidResponse key, to
 * and from JSON. The inner object is delegated to BidResponseAdapter, wrapped as nullable and
 * unbuffered through the false flag, so a JSON null or a missing key gives a null bidResponse.
 */
package app.graphql.adapter

import app.graphql.BidResponseMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BidResponseFieldAdapter : Adapter<BidResponseMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("bidResponse")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BidResponseMutation.Data {
        var _bidResponse: BidResponseMutation.BidResponse? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // Reading unbuffered is enough here, since BidResponseAdapter reads each key once
                // and never rewinds.
                0 -> _bidResponse = NullableAdapter(ObjectAdapter(BidResponseAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return BidResponseMutation.Data(
            bidResponse = _bidResponse
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BidResponseMutation.Data) {
        // The key is always written, as JSON null when bidResponse is null.
        writer.name("bidResponse")
        NullableAdapter(ObjectAdapter(BidResponseAdapter, false)).toJson(writer, customScalarAdapters, value.bidResponse)

    }
}
