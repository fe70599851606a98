package app.graphql.adapter

import app.data.graphql.OfferDetailsAdapter
import app.graphql.AnswerQuestionsMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object ResultWithTypenameAdapter : b_2<AnswerQuestionsMutation.PartnerBid2> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: p_2): AnswerQuestionsMutation.PartnerBid2 {
        var __typename: String? = null
        while(true) {
            // Only __typename is consumed; any result other than 0 ends the loop.
            when(reader.h1(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object again
        reader.m0()
        // Must come after the rewind so the fragment adapter reads from the object's start.
        val _partnerBidFragment = OfferDetailsAdapter.a(reader, customScalarAdapters)

        // Throws NullPointerException when __typename was not present.
        return AnswerQuestionsMutation.PartnerBid2(
            __typename = __typename!!,
            partnerBidFragment = _partnerBidFragment
        )
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: AnswerQuestionsMutation.PartnerBid2) {
        writer.r0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.__typename)

        // The fragment follows __typename through the same writer, with no writer.r0 call of its
        // own.
        OfferDetailsAdapter.b(writer, customScalarAdapters, value.partnerBidFragment)
    }
}
