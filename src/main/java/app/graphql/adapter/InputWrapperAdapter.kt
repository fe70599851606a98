package app.graphql.adapter

import app.adapters.TokenProviderInputAdapter
import app.graphql.OAuthSignInUserMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Writes only the "input" variable through TokenProviderInputAdapter. a always throws, so this
 * adapter cannot parse a response.
 */
internal object InputWrapperAdapter : b_2<OAuthSignInUserMutation> {

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: OAuthSignInUserMutation
  ) {
    writer.r0("input")
      .also { d_2.d(TokenProviderInputAdapter, false).b(writer, customScalarAdapters, value.input) }
  }

  override fun a(
    reader: f_2,
    customScalarAdapters: p_2
  ): OAuthSignInUserMutation {
    error("Input type used in output position")
  }
}
