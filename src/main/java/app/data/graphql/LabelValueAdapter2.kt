package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

@Suppress("OverridingDeprecatedMember")
internal object LabelValueAdapter2 : b_2<OptionFragment> {
  /**
   * The reader's returned index follows this list's order: 0 is label, 1 is value.
   */
  private val RESPONSE_NAMES: List<String> = listOf("label", "value")

  public override fun a(reader: f_2, customScalarAdapters: p_2):
      OptionFragment {
    var label: String? = null
    var value: String? = null
    // The fields may arrive in either order. Any other index ends the loop.
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> label = d_2.a.a(reader, customScalarAdapters)
        1 -> value = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required. A response missing either one throws here.
    return OptionFragment(
      label = label!!,
      value = value!!
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: OptionFragment
  ) {
    writer.r0("label")
    d_2.a.b(writer, customScalarAdapters, value.label)

    writer.r0("value")
    d_2.a.b(writer, customScalarAdapters, value.value)
  }
}
