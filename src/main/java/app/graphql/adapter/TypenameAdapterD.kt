package app.graphql.adapter

import app.data.graphql.UserAdapter
import app.graphql.SignInUserMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object TypenameAdapterD : b_2<SignInUserMutation.User2> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(
    reader: f_2,
    customScalarAdapters: p_2
  ): SignInUserMutation.User2 {
    var typename: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        // __typename is taken here before the rewind, and the user fragment then reads the whole
        // object again.
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Go back over the object so the fragment adapter can read it too
    reader.m0()
    // This must come after m0, or the user fragment would not see the fields consumed above.
    val userFragment = UserAdapter.a(reader, customScalarAdapters)
    // !! throws NullPointerException when "__typename" is absent.
    return SignInUserMutation.User2(
      typename = typename!!,
      userFragment = userFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: SignInUserMutation.User2
  ) {
    with(writer) {
      r0("__typename")
      d_2.a.b(this, customScalarAdapters, value.typename)
      UserAdapter.b(this, customScalarAdapters, value.userFragment)
    }
  }
}
