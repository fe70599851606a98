package app.graphql.adapter

import app.graphql.OAuthSignInUserMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object UserWithErrorsAdapter :
    b_2<OAuthSignInUserMutation.OAuthSignInUser> {

    private val RESPONSE_NAMES = listOf("user", "errors")


    override fun a(reader: f_2, customScalarAdapters: p_2): OAuthSignInUserMutation.OAuthSignInUser {
        var user: OAuthSignInUserMutation.User2? = null
        var errors: List<OAuthSignInUserMutation.Error>? = null
        while (true) {
            // Branch 0 reads "user" and branch 1 reads "errors", matching their positions in
            // RESPONSE_NAMES. Any other result ends the loop, and unmatched fields stay null.
            when (reader.h1(RESPONSE_NAMES)) {
                0 -> user = d_2.b(d_2.c(TypedNodeAdapter3Holder, true)).a(reader, customScalarAdapters)
                1 -> errors = d_2.b(d_2.a(d_2.c(
                    TypenamedNodeAdapter,
                    true
                ))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // OAuthSignInUser is built without checks, so both user and errors may be null.
        return OAuthSignInUserMutation.OAuthSignInUser(
            user,
            errors
        )
    }


    /**
     * Writes "user" before "errors", each through the same wrapper chain used in a().
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: OAuthSignInUserMutation.OAuthSignInUser) {

        writer.r0("user")
        d_2.b(d_2.c(TypedNodeAdapter3Holder, true)).b(writer, customScalarAdapters, value.user)

        writer.r0("errors")
        d_2.b(d_2.a(d_2.c(TypenamedNodeAdapter, true))).b(writer, customScalarAdapters, value.errors)
    }
}
