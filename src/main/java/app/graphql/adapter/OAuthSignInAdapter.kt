package app.graphql.adapter

import app.graphql.OAuthSignInUserMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object OAuthSignInAdapter : b_2<OAuthSignInUserMutation.Data> {
  private val RESPONSE_NAMES = listOf(
    "oAuthSignInUser"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      OAuthSignInUserMutation.Data {
    var oAuthSignInUser: OAuthSignInUserMutation.OAuthSignInUser? = null
    while (true) {
      // Any result other than 0 from h1 ends the loop.
      when (reader.h1(RESPONSE_NAMES)) {
        // Uses d_2.c(UserWithErrorsAdapter) with no d_2.b wrapper, the same chain b() writes with.
        0 -> oAuthSignInUser =
            d_2.c(UserWithErrorsAdapter).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return OAuthSignInUserMutation.Data(
      oAuthSignInUser = oAuthSignInUser!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: OAuthSignInUserMutation.Data,
  ) {
    writer.r0("oAuthSignInUser")
    d_2.c(UserWithErrorsAdapter).b(writer, customScalarAdapters, value.oAuthSignInUser)
  }
}
