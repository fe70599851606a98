package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object ErrorAdapter6 : b_2<OAuthSignInNotRegisteredErrorFragment> {
  /**
   * Both fields are required: a response missing message or path fails with NullPointerException
   * at construction.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2) :
      OAuthSignInNotRegisteredErrorFragment {
    var message: String? = null
    var path: List<String>? = null

    while (true) {
      when (reader.h1(RESPONSE_KEYS)) {
        0 -> message = d_2.a.a(reader, customScalarAdapters)
        // path is a list of strings, read element by element with the same string reader used for
        // message.
        1 -> path = d_2.a(d_2.a).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return OAuthSignInNotRegisteredErrorFragment(
        message = message!!,
        path = path!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: OAuthSignInNotRegisteredErrorFragment
  ) {
    writer.r0("message")
    d_2.a.b(writer, customScalarAdapters, value.message)

    writer.r0("path")
    d_2.a(d_2.a).b(writer, customScalarAdapters, value.path)
  }

  /**
   * Order must match the numbered cases in the read loop.
   */
  private val RESPONSE_KEYS = listOf(
      "message",
      "path"
  )
}
