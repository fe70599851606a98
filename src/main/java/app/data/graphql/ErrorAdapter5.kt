package app.data.graphql

object ErrorAdapter5 : h8.b_2<OAuthCreateUserTokenExpiredErrorFragment> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "message",
    "path"
  )

  override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2): OAuthCreateUserTokenExpiredErrorFragment {
    var message: String? = null
    var path: List<String>? = null
    // The loop ends on any result other than 0 or 1.
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> message = h8.d_2.a.a(reader, customScalarAdapters)
        1 -> path = h8.d_2.a(h8.d_2.a).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required, so an error object without message or path throws
    // NullPointerException here.
    return OAuthCreateUserTokenExpiredErrorFragment(
      message = message!!,
      path = path!!
    )
  }

  override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    value: OAuthCreateUserTokenExpiredErrorFragment
  ) {
    writer.r0("message")
    h8.d_2.a.b(writer, customScalarAdapters, value.message)
    writer.r0("path")
    h8.d_2.a(h8.d_2.a).b(writer, customScalarAdapters, value.path)
  }
}
