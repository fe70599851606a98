package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PartnerOfferCategoriesQuery

object SharedUserWrapperAdapter : b_2<PartnerOfferCategoriesQuery.Data> {
    private val SHARED_USER_FIELDS = listOf("sharedUser")

    override fun a(
        reader: f_2,
        customScalarAdapters: p_2
    ): PartnerOfferCategoriesQuery.Data {
        // Left null if the name never matches; unlike the wrappers that use !!, Data accepts the
        // null here.
        var sharedUser: PartnerOfferCategoriesQuery.SharedUser? = null
        while (true) {
            when (reader.h1(SHARED_USER_FIELDS)) {
                0 -> sharedUser = d_2.b(d_2.c(SharedUserAdapter, true))
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }
        return PartnerOfferCategoriesQuery.Data(
            sharedUser = sharedUser
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: PartnerOfferCategoriesQuery.Data
    ) {
        writer.r0("sharedUser")
        // Built with the same chain as in a; keep the two in step so a written value reads back.
        d_2.b(d_2.c(SharedUserAdapter, true))
            .b(writer, customScalarAdapters, value.sharedUser)
    }

}
