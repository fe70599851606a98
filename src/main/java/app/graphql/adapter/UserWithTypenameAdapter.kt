package app.graphql.adapter

import app.data.graphql.OAuthCreateUserResultAdapter
import app.graphql.OAuthCreateUserMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object UserWithTypenameAdapter : b_2<OAuthCreateUserMutation.Error> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: p_2): OAuthCreateUserMutation.Error {
        var __typename: String? = null
        while(true) {
            // Reads only __typename; the remaining error fields are left for the fragment adapter.
            when(reader.h1(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object again
        reader.m0()
        // Must follow the rewind so the fragment adapter starts from the beginning of the object.
        val _oAuthCreateUserErrorFragment = OAuthCreateUserResultAdapter.a(reader, customScalarAdapters)

        // Throws NullPointerException when __typename was missing, so every error entry needs one.
        return OAuthCreateUserMutation.Error(
            __typename = __typename!!,
            oAuthCreateUserErrorFragment = _oAuthCreateUserErrorFragment
        )
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: OAuthCreateUserMutation.Error) {
        writer.r0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.__typename)

        // The fragment gets no writer.r0 call; its output follows __typename through the same
        // writer.
        OAuthCreateUserResultAdapter.b(writer, customScalarAdapters, value.oAuthCreateUserErrorFragment)
    }
}
