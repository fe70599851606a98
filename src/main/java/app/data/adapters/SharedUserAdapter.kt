package app.data.adapters

import app.graphql2.PartnerOfferCategoriesUserFragment
import app.graphql2.PartnerOfferCategoriesUserFragmentAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PartnerOfferCategoriesQuery

object SharedUserAdapter : b_2<PartnerOfferCategoriesQuery.SharedUser> {
    private val TYPENAME_FIELDS = listOf("__typename")

    override fun a(
        reader: f_2,
        customScalarAdapters: p_2
    ): PartnerOfferCategoriesQuery.SharedUser {
        // Only __typename is read here; the user fragment's fields are skipped until the second
        // pass.
        var typename: String? = null
        while(true) {
            when(reader.h1(TYPENAME_FIELDS)) {
                0 -> typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.m0()
        val userFragment: PartnerOfferCategoriesUserFragment =
            PartnerOfferCategoriesUserFragmentAdapter.a(reader, customScalarAdapters)
        // If __typename never appeared, !! throws NullPointerException, even though the fragment
        // read succeeded.
        return PartnerOfferCategoriesQuery.SharedUser(
            typename = typename!!,
            userFragment = userFragment
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: PartnerOfferCategoriesQuery.SharedUser
    ) {
        writer.r0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.typename)
        // No r0 call precedes the fragment, so its fields land in the same object as __typename,
        // matching the single-object read in a.
        PartnerOfferCategoriesUserFragmentAdapter.b(
            writer,
            customScalarAdapters,
            value.userFragment
        )
    }
}
