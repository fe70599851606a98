package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object TypenameOnlyAdapter : b_2<OAuthCreateUserErrorFragment.OnOAuthCreateUserExistingOAuthError> {
  private val typenameKeys = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      OAuthCreateUserErrorFragment.OnOAuthCreateUserExistingOAuthError {
    // Stays null unless h1 returns 0. The !! below then throws NullPointerException.
    var __typename: String? = null
    while(true) {
      when (reader.h1(typenameKeys)) {
        0 -> __typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Keep this call between the typename loop and the nested read, because ErrorAdapter reads
    // from the same reader afterwards.
    reader.m0()
    val oAuthCreateUserExistingOAuthErrorFragment = ErrorAdapter.a(reader, customScalarAdapters)
    return OAuthCreateUserErrorFragment.OnOAuthCreateUserExistingOAuthError(
      __typename = __typename!!,
      oAuthCreateUserExistingOAuthErrorFragment = oAuthCreateUserExistingOAuthErrorFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: OAuthCreateUserErrorFragment.OnOAuthCreateUserExistingOAuthError
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)
    // No key is written before this call, so the fragment's fields follow __typename directly.
    ErrorAdapter.b(writer, customScalarAdapters, value.oAuthCreateUserExistingOAuthErrorFragment)
  }
}
