package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Adapter for InvestmentKYCUserDataFragment.Address2; the address fields come from
 * AddressFragmentAdapter.
 */
public object TypedFragmentAdapter2 : b_2<InvestmentKYCUserDataFragment.Address2> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun a(reader: f_2, customScalarAdapters: p_2): InvestmentKYCUserDataFragment.Address2 {
        var __typename: String? = null

        while (true) {
            // Reordering RESPONSE_NAMES needs this branch number changed too; other results end
            // the loop.
            when (reader.h1(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment's fields
        reader.m0()
        val addressFragment = AddressFragmentAdapter.a(reader, customScalarAdapters)

        // NullPointerException here if __typename never appeared.
        return InvestmentKYCUserDataFragment.Address2(
            __typename = __typename!!,
            addressFragment = addressFragment
        )
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: InvestmentKYCUserDataFragment.Address2) {
        writer.r0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.__typename)
        // Address fields are written unkeyed after __typename, the order a expects.
        AddressFragmentAdapter.b(writer, customScalarAdapters, value.addressFragment)
    }
}
