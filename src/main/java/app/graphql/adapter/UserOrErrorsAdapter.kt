package app.graphql.adapter

import app.graphql.OAuthCreateUserMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object UserOrErrorsAdapter : b_2<OAuthCreateUserMutation.OAuthCreateUser> {
    private val RESPONSE_NAMES: List<String> = listOf("user", "errors")

    /**
     * user and errors are read independently; both may be set, either may be null.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): OAuthCreateUserMutation.OAuthCreateUser {
        var _user: OAuthCreateUserMutation.User2? = null
        var _errors: List<OAuthCreateUserMutation.Error>? = null
        while(true) {
            when(reader.h1(RESPONSE_NAMES)) {
                0 -> _user = d_2.b(d_2.c(ActiveExperimentsAdapter, true)).a(reader, customScalarAdapters)
                // Each error entry goes through UserWithTypenameAdapter, which throws if that
                // entry lacks __typename.
                1 -> _errors = d_2.b(d_2.a(d_2.c(UserWithTypenameAdapter, true))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return OAuthCreateUserMutation.OAuthCreateUser(
            user = _user,
            errors = _errors
        )
    }

    /**
     * Both keys are always written, in this order, even when a value is null.
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: OAuthCreateUserMutation.OAuthCreateUser) {
        writer.r0("user")
        d_2.b(d_2.c(ActiveExperimentsAdapter, true)).b(writer, customScalarAdapters, value.user)

        writer.r0("errors")
        d_2.b(d_2.a(d_2.c(UserWithTypenameAdapter, true))).b(writer, customScalarAdapters, value.errors)

    }
}
