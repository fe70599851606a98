package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PartnerOfferTagsQuery

object SharedUserRefAdapter : b_2<PartnerOfferTagsQuery.Data> {
    private val SHARED_USER_FIELDS = listOf("sharedUser")

    override fun a(
        reader: f_2,
        customScalarAdapters: p_2
    ): PartnerOfferTagsQuery.Data {
        // Left null when the name never matches; Data accepts that null unchecked.
        var sharedUser: PartnerOfferTagsQuery.SharedUser? = null
        while (true) {
            when (reader.h1(SHARED_USER_FIELDS)) {
                0 -> sharedUser = d_2.b(d_2.c(SubmissionFragmentAdapter, true))
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }
        return PartnerOfferTagsQuery.Data(
            sharedUser = sharedUser
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: PartnerOfferTagsQuery.Data
    ) {
        writer.r0("sharedUser")
        // Same chain as in a, so a written value reads back the same.
        d_2.b(d_2.c(SubmissionFragmentAdapter, true))
            .b(writer, customScalarAdapters, value.sharedUser)
    }

}
