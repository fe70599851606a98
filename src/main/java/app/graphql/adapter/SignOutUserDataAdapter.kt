package app.graphql.adapter

import app.graphql.SignOutUserMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * signOutUser is an optional Boolean, so a missing field decodes as null, which is distinct from
 * false.
 */
object SignOutUserDataAdapter: b_2<SignOutUserMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("signOutUser")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      SignOutUserMutation.Data {
    var _signOutUser: Boolean? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _signOutUser = d_2.l.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return SignOutUserMutation.Data(
      signOutUser = _signOutUser
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: SignOutUserMutation.Data) {
    writer.r0("signOutUser")
    d_2.l.b(writer, customScalarAdapters, value.signOutUser)
  }
}
