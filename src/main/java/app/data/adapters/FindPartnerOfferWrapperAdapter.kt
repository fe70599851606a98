package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PartnerOfferQuery

object FindPartnerOfferWrapperAdapter : b_2<PartnerOfferQuery.Data> {
    /**
     * This string and the key written in b must stay identical, or a written value won't be
     * matched on reading.
     */
    private val FIND_PARTNER_OFFER_FIELDS = listOf("findPartnerOffer1")

    override fun a(
        reader: f_2,
        customScalarAdapters: p_2
    ): PartnerOfferQuery.Data {
        // Stays null when the name never matches, and Data receives that null unchecked.
        var findPartnerOffer1: PartnerOfferQuery.FindPartnerOffer1? = null
        while (true) {
            when (reader.h1(FIND_PARTNER_OFFER_FIELDS)) {
                0 -> findPartnerOffer1 = d_2.b(d_2.c(PartnerOfferAdapter, true))
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }
        return PartnerOfferQuery.Data(
            findPartnerOffer1 = findPartnerOffer1
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: PartnerOfferQuery.Data
    ) {
        writer.r0("findPartnerOffer1")
        d_2.b(d_2.c(PartnerOfferAdapter, true))
            .b(writer, customScalarAdapters, value.findPartnerOffer1)
    }

}
