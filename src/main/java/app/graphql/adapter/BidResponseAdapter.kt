/*
 * Converts BidResponseMutation's bid response object to and from JSON through the four keys
 * categoryId, offerId, partnerBid and errors. fromJson collects each key into a local as the
 * reader reports it, then builds the object once the loop ends. toJson writes the same keys in
 * list order. The nested objects go through SettingsAdapter and ProfileFragmentAdapter, each
 * wrapped so that a JSON null maps to a Kotlin null and, through the true flag, each is read from
 * a buffered copy of its object.
 */
package app.graphql.adapter

import app.graphql.BidResponseMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BidResponseAdapter : Adapter<BidResponseMutation.BidResponse> {
    /**
     * selectName returns a position in this list, so the when branches 0 to 3 depend on this exact
     * order; reordering the list would swap fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("categoryId", "offerId", "partnerBid", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BidResponseMutation.BidResponse {
        var _categoryId: String? = null
        var _offerId: String? = null
        var _partnerBid: BidResponseMutation.PartnerBid? = null
        var _errors: List<BidResponseMutation.Error>? = null
        // Keys may arrive in any order, and the loop ends when selectName returns an index outside
        // the list. A key that never appears leaves its local null, which all four constructor
        // parameters accept.
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> _categoryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _offerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _partnerBid = NullableAdapter(ObjectAdapter(SettingsAdapter, true)).fromJson(reader, customScalarAdapters)
                // The errors list itself may be null, but its elements are not wrapped in
                // NullableAdapter.
                3 -> _errors = NullableAdapter(ListAdapter(ObjectAdapter(ProfileFragmentAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return BidResponseMutation.BidResponse(
            categoryId = _categoryId,
            offerId = _offerId,
            partnerBid = _partnerBid,
            errors = _errors
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BidResponseMutation.BidResponse) {
        // There is no beginObject here because the enclosing ObjectAdapter opens and closes the
        // object. Null fields are written as explicit JSON nulls rather than left out.
        writer.name("categoryId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryId)

        writer.name("offerId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerId)

        writer.name("partnerBid")
        NullableAdapter(ObjectAdapter(SettingsAdapter, true)).toJson(writer, customScalarAdapters, value.partnerBid)

        writer.name("errors")
        NullableAdapter(ListAdapter(ObjectAdapter(ProfileFragmentAdapter, true))).toJson(writer, customScalarAdapters, value.errors)
    }
}
