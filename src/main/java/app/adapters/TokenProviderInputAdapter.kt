package app.adapters

import app.graphql.input.OAuthSignInUserInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object TokenProviderInputAdapter : b_2<OAuthSignInUserInput> {
  override fun a(reader: f_2, customScalarAdapters: p_2): OAuthSignInUserInput = error("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: OAuthSignInUserInput
  ) {
    // optional fields are only written when a value is present
    if (value.clientMutationId is g0_2.c_2) {
      writer.r0("clientMutationId")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
    }
    // token and provider are always written, in this order; provider goes through
    // ProviderScalarAdapter, so it is sent as its rawValue.
    writer.r0("token")
    d_2.a.b(writer, customScalarAdapters, value.token)
    writer.r0("provider")
    ProviderScalarAdapter.b(writer, customScalarAdapters, value.provider)
  }
}
