package app.graphql.adapter

import app.data.graphql.OAuthSignInErrorAdapter
import app.graphql.OAuthSignInUserMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object TypenamedNodeAdapter :
    b_2<OAuthSignInUserMutation.Error> {

    private val RESPONSE_NAMES = listOf("__typename")


    /**
     * Same order as TypenamedFragmentAdapter: "__typename", then reader.m0(), then
     * OAuthSignInErrorAdapter reads from the same reader. typename!! throws NullPointerException
     * if the loop never assigned it.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): OAuthSignInUserMutation.Error {
        var typename: String? = null
        while (reader.h1(RESPONSE_NAMES) == 0) {
            typename = d_2.a.a(reader, customScalarAdapters)
        }
        reader.m0()
        val fragment =
            OAuthSignInErrorAdapter.fromJson(reader, customScalarAdapters)
        return OAuthSignInUserMutation.Error(
            typename!!,
            fragment
        )
    }


    /**
     * OAuthSignInErrorAdapter adds its fields to the same writer after "__typename".
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: OAuthSignInUserMutation.Error) {

        writer.r0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.typename)

        OAuthSignInErrorAdapter.toJson(writer, customScalarAdapters, value.oAuthSignInUserErrorFragment)
    }
}
