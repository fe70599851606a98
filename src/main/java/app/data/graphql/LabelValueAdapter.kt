package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Reads and writes ButtonFragment, where label and value are both required strings.
 */
object LabelValueAdapter : b_2<ButtonFragment> {
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("label", "value")

  override fun a(reader: f_2, customScalarAdapters: p_2): ButtonFragment {
    var label: String? = null
    var value: String? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> label = d_2.a.a(reader, customScalarAdapters)
        1 -> value = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Either field missing throws NullPointerException; branch 0 fills label and 1 fills value,
    // matching RESPONSE_NAMES order.
    return ButtonFragment(label!!, value!!)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: ButtonFragment) {
    writer.r0("label")
    d_2.a.b(writer, customScalarAdapters, value.label)

    writer.r0("value")
    d_2.a.b(writer, customScalarAdapters, value.value)
  }
}
