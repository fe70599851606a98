package app.graphql.adapter

import app.adapters.AuthenticationInputAdapter
import app.graphql.OAuthCreateUserMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * a() always throws IllegalStateException. Only b() is usable, and it writes
 * OAuthCreateUserMutation.input under "input" through AuthenticationInputAdapter.
 */
object WithdrawalInputAdapter : b_2<OAuthCreateUserMutation> {
  override fun a(reader: f_2, customScalarAdapters: p_2):
      OAuthCreateUserMutation = throw IllegalStateException("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: OAuthCreateUserMutation,
  ) {
    writer.r0("input")
    d_2.c(AuthenticationInputAdapter).b(writer, customScalarAdapters,
        value.input)
  }
}
