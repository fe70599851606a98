package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

@Suppress("OverridingDeprecatedMember")
internal object TypenameWithPayloadAdapter : b_2<QuestionFragment.OnInputNumber1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * Always parses the input-number fragment from the same object after the type name. The type
   * name does not select a branch.
   */
  public override fun a(reader: f_2, customScalarAdapters: p_2):
      QuestionFragment.OnInputNumber1 {
    var typename: String? = null
    // the outer object is buffered to read __typename first
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    val inputNumberFragment = reader.run {
      reader.m0()
      TaskDetailFragmentAdapter.a(this, customScalarAdapters)
    }
    // A missing __typename throws a null-pointer exception here.
    return QuestionFragment.OnInputNumber1(
      typename = typename!!,
      inputNumberFragment = inputNumberFragment
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: QuestionFragment.OnInputNumber1
  ) {
    // The output is flat: the type name, then the fragment's fields in the same object.
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    TaskDetailFragmentAdapter.b(writer, customScalarAdapters, value.inputNumberFragment)
  }
}
