package app.data.graphql

/**
 * Reads __typename, then parses the same object again as a AlteFenResponseFragment.
 */
object UserResponseAdapter2 : h8.b_2<UserResponse> {
  private val FIELD_NAMES: List<String> = run {
    val __typename = "__typename"
    listOf(__typename)
  }

  override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2): UserResponse {
    var __typename: String? = null
    loop@ while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> __typename = h8.d_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewind so the fragment adapter reads the object from its start.
    reader.m0()
    val alteFenResponseFragment = AlteFenResponseAdapter2.a(reader, customScalarAdapters)
    // Throws if __typename never appeared, since the loop leaves it null.
    return UserResponse(
      __typename = __typename!!,
      alteFenResponseFragment = alteFenResponseFragment
    )
  }

  override fun b(writer: l8.g_2, customScalarAdapters: h8.p_2, `value`: UserResponse) {
    writer.r0("__typename")
    h8.d_2.a.b(writer, customScalarAdapters, value.__typename)
    // The fragment's fields go into the same object as __typename, with no nesting key.
    AlteFenResponseAdapter2.b(writer, customScalarAdapters, value.alteFenResponseFragment)
  }
}
