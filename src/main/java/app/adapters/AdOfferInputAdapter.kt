/*
 * Serializes a ClientEventInput into the fields of a GraphQL input object, for use only in request
 * variables. toJson writes requestId and name every time, then each Optional field in a fixed
 * order, skipping any that is Optional.Absent. The method writes names and values but never opens
 * or closes an object, so the caller must already have opened one. The event adapters in this
 * package do that by wrapping this adapter in ObjectAdapter.
 */
package app.adapters

import app.graphql.input.ClientEventInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AdOfferInputAdapter : Adapter<ClientEventInput> {
    /**
     * Reading is never supported, so any attempt to parse this type from a response fails at once
     * with IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientEventInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClientEventInput) {
        // requestId and name are not Optional, so both keys are emitted on every call, ahead of
        // any optional key.
        writer.name("requestId")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.requestId
        )
        writer.name("name")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.name
        )
        // Optional fields are only written when present.
        if (value.partnerOfferId is Optional.Present) {
            writer.name("partnerOfferId")
            // PresentAdapter unwraps the Present value and hands it to NullableStringAdapter. So
            // Optional.Present(null) is written as an explicit JSON null, while Absent leaves the
            // key out. For example, partnerOfferId = Present(null) gives "partnerOfferId":null,
            // and Absent gives no partnerOfferId key at all.
            PresentAdapter(NullableStringAdapter).toJson(
                writer,
                customScalarAdapters,
                value.partnerOfferId
            )
        }
        if (value.servedImpressionId is Optional.Present) {
            writer.name("servedImpressionId")
            PresentAdapter(NullableStringAdapter).toJson(
                writer,
                customScalarAdapters,
                value.servedImpressionId
            )
        }
        if (value.partnerId is Optional.Present) {
            writer.name("partnerId")
            PresentAdapter(NullableStringAdapter).toJson(
                writer,
                customScalarAdapters,
                value.partnerId
            )
        }
        if (value.adId is Optional.Present) {
            writer.name("adId")
            PresentAdapter(NullableStringAdapter).toJson(
                writer,
                customScalarAdapters,
                value.adId
            )
        }
        if (value.adType is Optional.Present) {
            writer.name("adType")
            // adType wraps AddressScalarAdapter instead of NullableStringAdapter, unlike the other optional fields.
            PresentAdapter(NullableAdapter(AddressScalarAdapter)).toJson(
                writer,
                customScalarAdapters,
                value.adType
            )
        }
        if (value.data is Optional.Present) {
            writer.name("data")
            // data goes through NullableAnyAdapter, not the NullableStringAdapter used for the earlier optional fields.
            PresentAdapter(NullableAnyAdapter).toJson(
                writer,
                customScalarAdapters,
                value.data
            )
        }
    }
}
