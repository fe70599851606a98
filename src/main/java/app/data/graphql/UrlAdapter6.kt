package app.data.graphql

object UrlAdapter6 : h8.b_2<ImageResponse.Image1> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "url"
  )

  override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2): ImageResponse.Image1 {
    var url: String? = null
    while (true) {
      // Any result but 0 ends the loop, so url is the only field kept.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> url = h8.d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing url throws NullPointerException because there is no fallback value.
    return ImageResponse.Image1(
      url = url!!
    )
  }

  override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    value: ImageResponse.Image1
  ) {
    writer.r0("url")
    h8.d_2.a.b(writer, customScalarAdapters, value.url)
  }
}
