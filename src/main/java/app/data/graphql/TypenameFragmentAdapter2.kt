package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Reads __typename first, then passes the same object to PlaceholderQuestionAdapter for the
 * fragment fields.
 */
object TypenameFragmentAdapter2 : b_2<OnInputPostalCode1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      OnInputPostalCode1 {
    var typename: String? = null
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.m0()
    val inputPostalCodeFragment = PlaceholderQuestionAdapter.a(reader, customScalarAdapters)
    // A missing __typename throws NullPointerException here, after the fragment has already been
    // read.
    return OnInputPostalCode1(
      typename = typename!!,
      inputPostalCodeFragment = inputPostalCodeFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: OnInputPostalCode1
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    // The fragment's fields go into the same object, with no field name of their own.
    PlaceholderQuestionAdapter.b(writer, customScalarAdapters,
        value.inputPostalCodeFragment)
  }
}
