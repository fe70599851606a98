package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

public object ErrorAdapter2 : b_2<OAuthCreateUserExistingOAuthErrorFragment> {
  private val keys = listOf(
    "message",
    "path",
  )

  /**
   * message and path are both required; if either key never appears, the !! below throws
   * NullPointerException.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2):
      OAuthCreateUserExistingOAuthErrorFragment {
    var message: String? = null
    var path: List<String>? = null

    // Branch numbers follow the order of keys, so reordering keys needs matching branch changes.
    while (true) {
      when (reader.h1(keys)) {
        0 -> message = d_2.a.a(reader, customScalarAdapters)
        1 -> path = d_2.a(d_2.a).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return OAuthCreateUserExistingOAuthErrorFragment(
      message = message!!,
      path = path!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: OAuthCreateUserExistingOAuthErrorFragment,
  ) {
    writer.r0("message")
    d_2.a.b(writer, customScalarAdapters, value.message)

    writer.r0("path")
    d_2.a(d_2.a).b(writer, customScalarAdapters, value.path)
  }
}
