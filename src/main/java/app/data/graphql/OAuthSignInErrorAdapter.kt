package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.l_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Reads __typename first, then fills each inline fragment whose type condition matches, all from
 * the same reader.
 */
object OAuthSignInErrorAdapter : b_2<OAuthSignInErrorFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun a(reader: f_2, customScalarAdapters: p_2): OAuthSignInErrorFragment {
    var typename: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename no type condition can be checked, so reading fails with
    // IllegalStateException instead of building a fragment.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Each inline fragment is read only when __typename satisfies its type condition
    val onOAuthSignInNotRegisteredError = if (l_2.b(l_2.c("OAuthSignInNotRegisteredError"),
            customScalarAdapters.f().c(), typename, customScalarAdapters.f(),
            null)) {
      // The three checks are independent, so more than one fragment can be set; each matching
      // branch calls m0 before its adapter reads.
      reader.m0()
      TypenameRefAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val onOAuthSignInUserInvalidTokenError = if (l_2.b(l_2.c("OAuthSignInUserInvalidTokenError"),
            customScalarAdapters.f().c(), typename, customScalarAdapters.f(),
            null)) {
      reader.m0()
      TypenameHolderAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val onOAuthSignInUserTokenExpiredError = if (l_2.b(l_2.c("OAuthSignInUserTokenExpiredError"),
            customScalarAdapters.f().c(), typename, customScalarAdapters.f(),
            null)) {
      reader.m0()
      ObjectFragmentAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    return OAuthSignInErrorFragment(
        `__typename` = typename,
        onOAuthSignInNotRegisteredError = onOAuthSignInNotRegisteredError,
        onOAuthSignInUserInvalidTokenError = onOAuthSignInUserInvalidTokenError,
        onOAuthSignInUserTokenExpiredError = onOAuthSignInUserTokenExpiredError
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: OAuthSignInErrorFragment,
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.`__typename`)
    // Only non-null fragments are written, mirroring the read, where an unmatched type condition
    // leaves the field null.
    if (value.onOAuthSignInNotRegisteredError != null) {
      TypenameRefAdapter.b(writer, customScalarAdapters, value.onOAuthSignInNotRegisteredError)
    }
    if (value.onOAuthSignInUserInvalidTokenError != null) {
      TypenameHolderAdapter.b(writer, customScalarAdapters,
          value.onOAuthSignInUserInvalidTokenError)
    }
    if (value.onOAuthSignInUserTokenExpiredError != null) {
      ObjectFragmentAdapter.b(writer, customScalarAdapters,
          value.onOAuthSignInUserTokenExpiredError)
    }
  }
}
