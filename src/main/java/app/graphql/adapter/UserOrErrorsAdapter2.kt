package app.graphql.adapter

import app.graphql.CreateUserMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

// region Model Adapters

internal object UserOrErrorsAdapter2 : b_2<CreateUserMutation.CreateUser> {
  /**
   * The position in this list is the branch number: "user" is 0 and "errors" is 1. Keep both in
   * step.
   */
  private val RESPONSE_NAMES = listOf("user", "errors")

  override fun a(reader: f_2, customScalarAdapters: p_2): CreateUserMutation.CreateUser {
    var user: CreateUserMutation.User2? = null
    var errors: List<CreateUserMutation.Error?>? = null
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        0 -> user = d_2.c(ViewerExperimentsAdapter, true).a(reader, customScalarAdapters)
        1 -> errors = d_2.b(d_2.a(d_2.c(ResultUnionAdapter, true))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // "user" is required and throws NullPointerException when absent. "errors" may stay null.
    return CreateUserMutation.CreateUser(
      user = user!!,
      errors = errors
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, `value`: CreateUserMutation.CreateUser) {
    writer.r0("user")
    d_2.c(ViewerExperimentsAdapter, true).b(writer, customScalarAdapters, value.user)
    writer.r0("errors")
    d_2.b(d_2.a(d_2.c(ResultUnionAdapter, true))).b(writer, customScalarAdapters, value.errors)
  }
}

// endregion
