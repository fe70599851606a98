package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object ErrorPayloadTypenameAdapter : b_2<AlteFenResponseWrapper> {
    override fun a(reader: f_2, customScalarAdapters: p_2): AlteFenResponseWrapper {
      var typename: String? = null
      while (true) {
        when (reader.h1(FIELD_NAMES)) {
          0 -> typename = d_2.a.a(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind so the fragment adapter reads the same object again
      reader.m0()
      // The rewind must come first. Otherwise AlteFenResponseAdapter2 would start where the
      // typename loop stopped.
      val alteFenResponseFragment =
          AlteFenResponseAdapter2.a(reader, customScalarAdapters)
      // typename!! throws NullPointerException if __typename was never read.
      return AlteFenResponseWrapper(
        typename = typename!!,
        alteFenResponseFragment = alteFenResponseFragment
      )
    }

    override fun b(
      writer: g_2,
      customScalarAdapters: p_2,
      `value`: AlteFenResponseWrapper
    ) {
      writer.r0("__typename")
      d_2.a.b(writer, customScalarAdapters, value.typename)
      // No r0 call precedes this, because the fragment adapter emits its own field names.
      AlteFenResponseAdapter2.b(writer, customScalarAdapters,
          value.alteFenResponseFragment)
    }

    private val FIELD_NAMES = listOf("__typename")
}
