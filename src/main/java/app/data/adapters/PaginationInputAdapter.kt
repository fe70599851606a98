package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.SlimPartnerOfferCategoriesQuery

/**
 * Write-only: reading always throws IllegalStateException, so this adapter can never parse a
 * response.
 */
object PaginationInputAdapter : b_2<SlimPartnerOfferCategoriesQuery> {
    override fun a(
        reader: f_2,
        customScalarAdapters: p_2
    ): SlimPartnerOfferCategoriesQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: SlimPartnerOfferCategoriesQuery
    ) {

        // All four keys go to r0 on every call, in this fixed order, whatever the value holds for
        // each.
        writer.r0("after")
        d_2.i.b(writer, customScalarAdapters, value.after)

        writer.r0("before")
        d_2.i.b(writer, customScalarAdapters, value.before)

        writer.r0("first")
        d_2.k.b(writer, customScalarAdapters, value.first)

        writer.r0("last")
        d_2.k.b(writer, customScalarAdapters, value.last)
    }

}
