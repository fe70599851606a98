package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * A type adapter for [InputListSelectionFragment.UserResponse].
 */
object TypenameChildAdapter : b_2<InputListSelectionFragment.UserResponse> {
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2): InputListSelectionFragment.UserResponse {
    var typename: String? = null
    // While h1 returns 0, the index of "__typename", the value is read; a later match replaces an
    // earlier one.
    while (reader.h1(RESPONSE_NAMES) == 0) {
      typename = d_2.a.a(reader, customScalarAdapters)
    }

    reader.m0()
    var alteFenResponseFragment: AlteFenResponseFragment2 = AlteFenResponseAdapter2.a(reader, customScalarAdapters)

    // Fails with NullPointerException if "__typename" never matched before the loop ended.
    return InputListSelectionFragment.UserResponse(typename!!, alteFenResponseFragment)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: InputListSelectionFragment.UserResponse) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)

    AlteFenResponseAdapter2.b(writer, customScalarAdapters, value.alteFenResponseFragment)
  }
}
