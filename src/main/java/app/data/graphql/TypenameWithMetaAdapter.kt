package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

@Suppress("OverridingDeprecatedMember")
internal object TypenameWithMetaAdapter : b_2<InputStyledButtonSelectionFragment.Button2> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * Reads the type name first, then the styled button fragment from the same object. The type
   * name's value never selects a branch.
   */
  public override fun a(reader: f_2, customScalarAdapters: p_2):
      InputStyledButtonSelectionFragment.Button2 {
    var typename: String? = null
    // the outer object is buffered to read __typename first
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    val styledButtonFragment = reader.run {
      reader.m0()
      ChoiceOptionAdapter.a(this, customScalarAdapters)
    }

    // A missing __typename throws here. The nested fragment has been parsed by then.
    return InputStyledButtonSelectionFragment.Button2(
      typename = typename!!,
      styledButtonFragment = styledButtonFragment
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: InputStyledButtonSelectionFragment.Button2
  ) {
    // The fragment's fields follow the type name in the same output object.
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    ChoiceOptionAdapter.b(writer, customScalarAdapters, value.styledButtonFragment)
  }
}
