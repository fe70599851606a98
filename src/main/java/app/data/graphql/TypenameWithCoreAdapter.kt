package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

@Suppress("OverridingDeprecatedMember")
internal object TypenameWithCoreAdapter : b_2<InputButtonSelectionFragment.Button2> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * Reads the type name, then always parses the button fragment from the same object, whatever the
   * type name is.
   */
  public override fun a(reader: f_2, customScalarAdapters: p_2):
      InputButtonSelectionFragment.Button2 {
    var typename: String? = null
    // the outer object is buffered to read __typename first
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    val buttonFragment = reader.run {
      reader.m0()
      ButtonFragmentAdapter.a(this, customScalarAdapters)
    }
    // A response without __typename throws a null-pointer exception here, after the fragment has
    // already been parsed.
    return InputButtonSelectionFragment.Button2(
      typename = typename!!,
      buttonFragment = buttonFragment
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: InputButtonSelectionFragment.Button2
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    ButtonFragmentAdapter.b(writer, customScalarAdapters, value.buttonFragment)
  }
}
