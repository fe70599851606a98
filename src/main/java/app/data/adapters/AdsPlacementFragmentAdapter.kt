package app.data.adapters

import app.graphql2.AdResponseAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.AdsForPlacementQuery

object AdsPlacementFragmentAdapter : b_2<AdsForPlacementQuery.Node> {
    private val TYPENAME_FIELDS = listOf("__typename")

    override fun a(
        reader: f_2,
        customScalarAdapters: p_2
    ): AdsForPlacementQuery.Node {
        // Only __typename is taken in this first pass; the fragment's fields are left for the
        // second pass.
        var typename: String? = null
        while(true) {
            when(reader.h1(TYPENAME_FIELDS)) {
                0 -> typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.m0()
        val adUnionFragment = AdResponseAdapter.a(reader, customScalarAdapters)
        // A missing __typename makes !! throw NullPointerException, even though the fragment
        // itself was read.
        return AdsForPlacementQuery.Node(
            typename = typename!!,
            adUnionFragment = adUnionFragment
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: AdsForPlacementQuery.Node
    ) {
        writer.r0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.typename)
        // The fragment gets no key of its own and is written straight after __typename, matching
        // how a reads both from one object.
        AdResponseAdapter.b(writer, customScalarAdapters, value.adUnionFragment)
    }

}
