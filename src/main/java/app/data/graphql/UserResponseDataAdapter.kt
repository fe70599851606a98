package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Builds InputNumberFragment.UserResponse; the fragment part goes through
 * AlteFenResponseAdapter2.ADAPTER, shared with AlteFenUserResponseAdapter.
 */
public object UserResponseDataAdapter : b_2<InputNumberFragment.UserResponse> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun a(reader: f_2, customScalarAdapters: p_2): InputNumberFragment.UserResponse {
        var __typename: String? = null

        while (true) {
            // Branch 0 is tied to the first entry of RESPONSE_NAMES; other results end the loop.
            when (reader.h1(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment's fields
        reader.m0()
        val alteFenResponseFragment = AlteFenResponseAdapter2.ADAPTER.a(reader, customScalarAdapters)

        // __typename!! fails with NullPointerException when the field was missing.
        return InputNumberFragment.UserResponse(
            __typename = __typename!!,
            alteFenResponseFragment = alteFenResponseFragment
        )
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: InputNumberFragment.UserResponse) {
        writer.r0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.__typename)
        AlteFenResponseAdapter2.ADAPTER.b(writer, customScalarAdapters, value.alteFenResponseFragment)
    }
}
