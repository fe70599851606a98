package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Holds the error as its __typename plus an embedded error fragment read by ErrorFragmentAdapter4
 */
object TypenameFragmentAdapter3 : b_2<CreateLinkTokenPayloadFragment.Error> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(
        reader: f_2,
        customScalarAdapters: p_2,
    ): CreateLinkTokenPayloadFragment.Error {
        var typename: String? = null

        while (true) {
            when (reader.h1(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The remaining fields belong to the embedded fragment
        reader.m0()
        val errorFragment = ErrorFragmentAdapter4.a(reader, customScalarAdapters)

        // A response without __typename throws NullPointerException at typename!!
        return CreateLinkTokenPayloadFragment.Error(
            typename = typename!!,
            errorFragment = errorFragment
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: CreateLinkTokenPayloadFragment.Error,
    ) {
        writer.r0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.typename)
        // No key is written before the fragment, so its fields sit in the same object beside
        // __typename
        ErrorFragmentAdapter4.b(writer, customScalarAdapters, value.errorFragment)
    }
}
