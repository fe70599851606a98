package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * One entry of ClientEventErrorFragment.errors; the error fields come from ErrorFragmentAdapter4.
 */
public object FragmentWrapperAdapter : b_2<ClientEventErrorFragment.ErrorWrapper> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun a(reader: f_2, customScalarAdapters: p_2): ClientEventErrorFragment.ErrorWrapper {
        var __typename: String? = null

        while (true) {
            // Branch 0 stands for "__typename", the only listed name; other results end the loop.
            when (reader.h1(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment's fields
        reader.m0()
        val errorFragment = ErrorFragmentAdapter4.a(reader, customScalarAdapters)

        // NullPointerException if __typename never arrived.
        return ClientEventErrorFragment.ErrorWrapper(
            __typename = __typename!!,
            errorFragment = errorFragment
        )
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: ClientEventErrorFragment.ErrorWrapper) {
        writer.r0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.__typename)
        // Error fields follow __typename unkeyed, matching the read order.
        ErrorFragmentAdapter4.b(writer, customScalarAdapters, value.errorFragment)
    }
}
