package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

public object ErrorAdapter : b_2<OAuthSignInUserTokenExpiredErrorFragment> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "message",
    "path",
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      OAuthSignInUserTokenExpiredErrorFragment {
    var message: String? = null
    var path: List<String>? = null

    while (true) {
      // Indices follow RESPONSE_NAMES order, so reordering that list means renumbering these
      // branches.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> message = d_2.a.a(reader, customScalarAdapters)
        // list of strings
        1 -> path = d_2.a(d_2.a).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required: either one absent or null throws NullPointerException here.
    return OAuthSignInUserTokenExpiredErrorFragment(
      message = message!!,
      path = path!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: OAuthSignInUserTokenExpiredErrorFragment,
  ) {
    // Writes the same two fields as RESPONSE_NAMES, in that order.
    writer.r0("message")
    d_2.a.b(writer, customScalarAdapters, value.message)
    writer.r0("path")
    d_2.a(d_2.a).b(writer, customScalarAdapters, value.path)
  }
}
