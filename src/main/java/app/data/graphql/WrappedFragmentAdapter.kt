package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Reads __typename, rewinds, then hands the same object to PlaceholderQuestionAdapter to build the
 * fragment.
 */
object WrappedFragmentAdapter : b_2<OnInputPostalCode> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      OnInputPostalCode {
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
    // A missing __typename makes typename!! throw NullPointerException.
    return OnInputPostalCode(
      typename = typename!!,
      inputPostalCodeFragment = inputPostalCodeFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: OnInputPostalCode
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    // The fragment is written inline, directly after __typename.
    PlaceholderQuestionAdapter.b(writer, customScalarAdapters, value.inputPostalCodeFragment)
  }
}
