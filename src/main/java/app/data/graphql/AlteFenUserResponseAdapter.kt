package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Same layout as UserResponseDataAdapter but builds InputAdministrativeAreaFragment.UserResponse;
 * both hand the fragment part to AlteFenResponseAdapter2.ADAPTER.
 */
public object AlteFenUserResponseAdapter : b_2<InputAdministrativeAreaFragment.UserResponse> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun a(reader: f_2, customScalarAdapters: p_2): InputAdministrativeAreaFragment.UserResponse {
        var __typename: String? = null

        while (true) {
            // Only index 0, "__typename", is read here; anything else stops the loop.
            when (reader.h1(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment's fields
        reader.m0()
        val alteFenResponseFragment = AlteFenResponseAdapter2.ADAPTER.a(reader, customScalarAdapters)

        // Throws NullPointerException if __typename was absent.
        return InputAdministrativeAreaFragment.UserResponse(
            __typename = __typename!!,
            alteFenResponseFragment = alteFenResponseFragment
        )
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: InputAdministrativeAreaFragment.UserResponse) {
        writer.r0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.__typename)
        // Fragment fields are written unkeyed right after __typename, the order a reads them.
        AlteFenResponseAdapter2.ADAPTER.b(writer, customScalarAdapters, value.alteFenResponseFragment)
    }
}
