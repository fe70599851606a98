package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PartnerOfferQuery

/**
 * Write-only: a always throws, so this adapter cannot parse a response.
 */
object PartnerOfferIdInputAdapter : b_2<PartnerOfferQuery> {
    override fun a(
        reader: f_2,
        customScalarAdapters: p_2
    ): PartnerOfferQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: PartnerOfferQuery
    ) {

        // Both keys are written on every call, id first.
        writer.r0("id")
        d_2.a.b(writer, customScalarAdapters, value.id)

        writer.r0("servedImpressionId")
        d_2.a.b(writer, customScalarAdapters, value.servedImpressionId)
    }

}
