package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object ErrorFragmentAdapter2 : b_2<OAuthTokenError> {
  /**
   * The when below uses these positions: 0 is message, 1 is path.
   */
  private val RESPONSE_NAMES: List<String> = listOf("message", "path")

  override fun a(reader: f_2, customScalarAdapters: p_2): OAuthTokenError {
    var _message: String? = null
    var _path: List<String>? = null
    loop@ while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _message = d_2.a.a(reader, customScalarAdapters)
        1 -> _path = d_2.a(d_2.a).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Both fields are required; a response lacking message or path throws NullPointerException at
    // its !!.
    return OAuthTokenError(
      message = _message!!,
      path = _path!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: OAuthTokenError
  ) {
    writer.r0("message")
    d_2.a.b(writer, customScalarAdapters, value.message)
    writer.r0("path")
    d_2.a(d_2.a).b(writer, customScalarAdapters, value.path)
  }
}
