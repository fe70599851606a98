package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * A type adapter for [InputListSelectionFragment.Option].
 */
object TypenameFieldAdapter : b_2<InputListSelectionFragment.Option> {
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2): InputListSelectionFragment.Option {
    var typename: String? = null
    // The loop runs only while h1 returns 0, the index of "__typename"; a repeated match
    // overwrites typename with the later value.
    while (reader.h1(RESPONSE_NAMES) == 0) {
      typename = d_2.a.a(reader, customScalarAdapters)
    }

    reader.m0()
    var optionFragment: LabelValueFragment = LabelValueAdapter2.a(reader, customScalarAdapters)

    // typename!! throws NullPointerException if the loop ended before any match.
    return InputListSelectionFragment.Option(typename!!, optionFragment)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: InputListSelectionFragment.Option) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)

    LabelValueAdapter2.b(writer, customScalarAdapters, value.optionFragment)
  }
}
