package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * A type adapter for [OAuthSignInErrorFragment.OnOAuthSignInNotRegisteredError].
 */
object TypenameRefAdapter : b_2<OAuthSignInErrorFragment.OnOAuthSignInNotRegisteredError> {
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2): OAuthSignInErrorFragment.OnOAuthSignInNotRegisteredError {
    var typename: String? = null
    // Runs until h1 returns something other than 0, the index of "__typename"; if "__typename"
    // matches more than once, the last value wins.
    while (reader.h1(RESPONSE_NAMES) == 0) {
      typename = d_2.a.a(reader, customScalarAdapters)
    }

    reader.m0()
    var oAuthSignInNotRegisteredErrorFragment: OAuthSignInNotRegisteredErrorFragment = ErrorAdapter6.a(reader, customScalarAdapters)

    // typename!! throws NullPointerException when the loop ended without h1 ever returning 0.
    return OAuthSignInErrorFragment.OnOAuthSignInNotRegisteredError(typename!!, oAuthSignInNotRegisteredErrorFragment)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: OAuthSignInErrorFragment.OnOAuthSignInNotRegisteredError) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)

    ErrorAdapter6.b(writer, customScalarAdapters, value.oAuthSignInNotRegisteredErrorFragment)
  }
}
