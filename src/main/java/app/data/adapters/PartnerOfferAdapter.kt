package app.data.adapters

import app.graphql2.DealOrSurveyAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PartnerOfferQuery

object PartnerOfferAdapter : b_2<PartnerOfferQuery.FindPartnerOffer1> {
    private val TYPENAME_FIELDS = listOf("__typename")

    override fun a(
        reader: f_2,
        customScalarAdapters: p_2
    ): PartnerOfferQuery.FindPartnerOffer1 {
        // Collects only __typename; the union fragment is read on a second pass over the same
        // object.
        var typename: String? = null
        while (true) {
            when (reader.h1(TYPENAME_FIELDS)) {
                0 -> typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.m0()
        val partnerOfferUnionFragment = DealOrSurveyAdapter.a(reader, customScalarAdapters)
        // !! throws NullPointerException when __typename was absent, whatever DealOrSurveyAdapter
        // returned.
        return PartnerOfferQuery.FindPartnerOffer1(
            typename = typename!!,
            partnerOfferUnionFragment = partnerOfferUnionFragment
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: PartnerOfferQuery.FindPartnerOffer1
    ) {
        writer.r0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.typename)
        // Written with no key of its own, right after __typename, mirroring how a reads both from
        // one object.
        DealOrSurveyAdapter.b(writer, customScalarAdapters, value.partnerOfferUnionFragment)
    }

}
