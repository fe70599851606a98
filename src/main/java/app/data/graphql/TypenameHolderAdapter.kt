package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * A type adapter for [OAuthSignInErrorFragment.OnOAuthSignInUserInvalidTokenError].
 */
object TypenameHolderAdapter : b_2<OAuthSignInErrorFragment.OnOAuthSignInUserInvalidTokenError> {
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2): OAuthSignInErrorFragment.OnOAuthSignInUserInvalidTokenError {
    var typename: String? = null
    // Loops while h1 returns 0, the position of "__typename" in RESPONSE_NAMES; a repeated match
    // overwrites the earlier value.
    while (reader.h1(RESPONSE_NAMES) == 0) {
      typename = d_2.a.a(reader, customScalarAdapters)
    }

    reader.m0()
    var oAuthSignInUserInvalidTokenErrorFragment: OAuthSignInUserInvalidTokenErrorFragment = ErrorFragmentAdapter2.a(reader, customScalarAdapters)

    // typename!! throws NullPointerException if "__typename" was never read before the loop ended.
    return OAuthSignInErrorFragment.OnOAuthSignInUserInvalidTokenError(typename!!, oAuthSignInUserInvalidTokenErrorFragment)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: OAuthSignInErrorFragment.OnOAuthSignInUserInvalidTokenError) {
    // Only "__typename" is named here; the fragment adapter writes everything else.
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)

    ErrorFragmentAdapter2.b(writer, customScalarAdapters, value.oAuthSignInUserInvalidTokenErrorFragment)
  }
}
