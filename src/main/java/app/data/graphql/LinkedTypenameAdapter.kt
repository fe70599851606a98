package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

public object LinkedTypenameAdapter : b_2<QuestionFragment.OnInputDate1> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      QuestionFragment.OnInputDate1 {
    var typename: String? = null

    // This pass keeps __typename only; TaskAdapter reads the fragment fields after the rewind.
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Read the same object again for the fragment fields.
    reader.m0()
    val inputDateFragment = TaskAdapter.a(reader, customScalarAdapters)

    // A missing or null __typename throws NullPointerException, even when the fragment parsed.
    return QuestionFragment.OnInputDate1(
      typename = typename!!,
      inputDateFragment = inputDateFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: QuestionFragment.OnInputDate1,
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    // Fragment fields go into the same object right after __typename, not nested under a key.
    TaskAdapter.b(writer, customScalarAdapters, value.inputDateFragment)
  }
}
