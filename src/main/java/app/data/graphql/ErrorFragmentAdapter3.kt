package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Reads __typename, rewinds, then reads the same object again through AlteFenResponseAdapter2.
 */
object ErrorFragmentAdapter3 : b_2<UserResponse> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      UserResponse {
    var typename: String? = null
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.m0()
    val alteFenResponseFragment = AlteFenResponseAdapter2.a(reader, customScalarAdapters)
    // If the input has no __typename, typename!! throws NullPointerException after the fragment
    // read has finished.
    return UserResponse(
      typename = typename!!,
      alteFenResponseFragment = alteFenResponseFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: UserResponse
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    // The fragment is written inline after __typename, with no enclosing field name.
    AlteFenResponseAdapter2.b(writer, customScalarAdapters,
        value.alteFenResponseFragment)
  }
}
