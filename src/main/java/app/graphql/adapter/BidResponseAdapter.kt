package app.graphql.adapter

import app.data.graphql.ProfileFragment
import app.graphql.BidResponseMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object BidResponseAdapter : b_2<BidResponseMutation.BidResponse> {
    /**
     * The when branches use these positions, 0 for categoryId through 3 for errors; reorder both
     * together.
     */
    private val RESPONSE_NAMES: List<String> = listOf("categoryId", "offerId", "partnerBid", "errors")

    /**
     * Every field is optional: unseen keys stay null instead of failing, and a repeated key keeps
     * the last value read.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): BidResponseMutation.BidResponse {
        var _categoryId: String? = null
        var _offerId: String? = null
        var _partnerBid: BidResponseMutation.PartnerBid2? = null
        var _errors: List<ProfileFragment>? = null
        while(true) {
            when(reader.h1(RESPONSE_NAMES)) {
                0 -> _categoryId = d_2.i.a(reader, customScalarAdapters)
                1 -> _offerId = d_2.i.a(reader, customScalarAdapters)
                2 -> _partnerBid = d_2.b(d_2.c(SettingsAdapter, true)).a(reader, customScalarAdapters)
                // The errors list itself may be null, but by type its entries are not.
                3 -> _errors = d_2.b(d_2.a(d_2.c(ProfileFragmentAdapter, true))).a(reader, customScalarAdapters)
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

    /**
     * All four keys are written in this fixed order whether or not their values are null.
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: BidResponseMutation.BidResponse) {
        writer.r0("categoryId")
        d_2.i.b(writer, customScalarAdapters, value.categoryId)

        writer.r0("offerId")
        d_2.i.b(writer, customScalarAdapters, value.offerId)

        writer.r0("partnerBid")
        d_2.b(d_2.c(SettingsAdapter, true)).b(writer, customScalarAdapters, value.partnerBid)

        writer.r0("errors")
        d_2.b(d_2.a(d_2.c(ProfileFragmentAdapter, true))).b(writer, customScalarAdapters, value.errors)
    }
}
