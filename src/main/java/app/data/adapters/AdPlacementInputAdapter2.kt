package app.data.adapters

import app.graphql.adapters.AdTypeAdapter
import app.graphql.adapters.HtmlAdInputAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.AdsForPlacementQuery

/**
 * Write-only: a throws IllegalStateException on every call.
 */
object AdPlacementInputAdapter2 : b_2<AdsForPlacementQuery> {
    override fun a(
        reader: f_2,
        customScalarAdapters: p_2
    ): AdsForPlacementQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: AdsForPlacementQuery
    ) {

        // All four keys are written on every call, in this order.
        writer.r0("placementId")
        d_2.a.b(writer, customScalarAdapters, value.placementId)

        writer.r0("adId")
        d_2.i.b(writer, customScalarAdapters, value.adId)

        writer.r0("supportedAdTypes")
        // The two list fields use different chains; each must stay matched to its own field's
        // type.
        d_2.a(AdTypeAdapter).b(writer, customScalarAdapters, value.supportedAdTypes)

        writer.r0("supportedAdAttributes")
        d_2.b(d_2.d(HtmlAdInputAdapter, false, 1, null))
            .b(writer, customScalarAdapters, value.supportedAdAttributes)

    }

}
