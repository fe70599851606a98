package app.data.graphql

object TypedNodeAdapter2 : h8.b_2<ImageResponse.UserResponse1> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2): ImageResponse.UserResponse1 {
    var typename: String? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        // This pass keeps only __typename. The fragment is read after the rewind below.
        0 -> typename = h8.d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start.
    reader.m0()
    val _alteFenResponseFragment = AlteFenResponseAdapter2.a(reader, customScalarAdapters)
    // Throws NullPointerException if the object had no __typename.
    return ImageResponse.UserResponse1(
      typename = typename!!,
      alteFenResponseFragment = _alteFenResponseFragment
    )
  }

  override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    value: ImageResponse.UserResponse1
  ) {
    writer.r0("__typename")
    h8.d_2.a.b(writer, customScalarAdapters, value.typename)
    // The fragment is written through the same writer right after __typename, so it needs no
    // rewind.
    AlteFenResponseAdapter2.b(writer, customScalarAdapters, value.alteFenResponseFragment)
  }
}
