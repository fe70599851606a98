package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

public object WrappedNodeAdapter : b_2<QuestionFragment.OnInputStyledButtonSelection1> {
  private val keys = listOf(
    "__typename",
  )

  /**
   * Only __typename is read by key here; SurveyQuestionAdapter then reads the fragment from the
   * same reader, and a missing __typename throws.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2):
      QuestionFragment.OnInputStyledButtonSelection1 {
    var typename: String? = null

    while (true) {
      when (reader.h1(keys)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.m0()
    val inputStyledButtonSelectionFragment =
        SurveyQuestionAdapter.a(reader, customScalarAdapters)

    return QuestionFragment.OnInputStyledButtonSelection1(
      typename = typename!!,
      inputStyledButtonSelectionFragment = inputStyledButtonSelectionFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: QuestionFragment.OnInputStyledButtonSelection1,
  ) {
    // __typename is written first; SurveyQuestionAdapter then writes into the same writer without
    // a key of its own.
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    SurveyQuestionAdapter.b(writer, customScalarAdapters,
        value.inputStyledButtonSelectionFragment)
  }
}
