package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object TypenameFragmentAdapter5 : b_2<UserResponse> {
    override fun a(reader: f_2, customScalarAdapters: p_2): UserResponse {
      var typename: String? = null
      while (true) {
        when (reader.h1(FIELD_NAMES)) {
          0 -> typename = d_2.a.a(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind so the fragment adapter reads the same object again
      reader.m0()
      // Runs only after the rewind, so the fragment adapter reads the whole object, not what the
      // typename loop left.
      val alteFenResponseFragment =
          AlteFenResponseAdapter2.a(reader, customScalarAdapters)
      // If __typename never arrived, typename!! throws NullPointerException.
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
      // No field name is written before the fragment, because the fragment adapter writes its own
      // fields after __typename.
      AlteFenResponseAdapter2.b(writer, customScalarAdapters,
          value.alteFenResponseFragment)
    }

    private val FIELD_NAMES = listOf("__typename")
}
