package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Same shape as ErrorFragmentAdapter3 but builds a AlteFenUserResponse, and both use
 * AlteFenResponseAdapter2 for the fragment.
 */
object ErrorFragmentWrapperAdapter : b_2<AlteFenUserResponse> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      AlteFenUserResponse {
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
    // __typename is required: a missing one leaves typename null, and the !! throws
    // NullPointerException.
    return AlteFenUserResponse(
      typename = typename!!,
      alteFenResponseFragment = alteFenResponseFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: AlteFenUserResponse
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    // The fragment fields follow __typename directly in the same object.
    AlteFenResponseAdapter2.b(writer, customScalarAdapters,
        value.alteFenResponseFragment)
  }
}
