package app.graphql.adapter

import app.graphql.SignInUserMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object UserErrorsDataAdapter : b_2<SignInUserMutation.SignInUser> {

  private val RESPONSE_NAMES = listOf("user", "errors")

  override fun a(
    reader: f_2,
    customScalarAdapters: p_2
  ): SignInUserMutation.SignInUser {
    var user: SignInUserMutation.User2? = null
    var errors: List<SignInUserMutation.SignInError>? = null

    // Keys may arrive in any order. The index is a position in RESPONSE_NAMES, and any other
    // result ends the loop.
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> user =
          d_2.b(d_2.c(TypenameAdapterD, true)).a(reader, customScalarAdapters)
        1 -> errors =
          d_2.b(d_2.a(d_2.c(SignInResultAdapter, true))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // A field missing from the response stays null, and a repeated key keeps its last value.
    return SignInUserMutation.SignInUser(
      user = user,
      errors = errors
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: SignInUserMutation.SignInUser
  ) {
    with(writer) {
      r0("user")
      d_2.b(d_2.c(TypenameAdapterD, true)).b(this, customScalarAdapters, value.user)
      r0("errors")
      d_2.b(d_2.a(d_2.c(SignInResultAdapter, true))).b(this, customScalarAdapters, value.errors)
    }
  }
}
