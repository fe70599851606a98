package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Holds the link token as its __typename plus a fragment read by ExpiringLinkTokenAdapter.instance
 */
object ConnectionNodeAdapter : b_2<CreateLinkTokenPayloadFragment.LinkToken> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(
        reader: f_2,
        customScalarAdapters: p_2,
    ): CreateLinkTokenPayloadFragment.LinkToken {
        var typename: String? = null

        while (true) {
            when (reader.h1(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The remaining fields belong to the embedded fragment
        reader.m0()
        val plaidLinkTokenFragment = ExpiringLinkTokenAdapter.instance.a(reader, customScalarAdapters)

        // A response without __typename throws NullPointerException at typename!!
        return CreateLinkTokenPayloadFragment.LinkToken(
            typename = typename!!,
            plaidLinkTokenFragment = plaidLinkTokenFragment
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: CreateLinkTokenPayloadFragment.LinkToken,
    ) {
        writer.r0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.typename)
        // No key is written before the fragment, so its fields share one object with __typename;
        // reading expects the same flat layout
        ExpiringLinkTokenAdapter.instance.b(writer, customScalarAdapters, value.plaidLinkTokenFragment)
    }
}
