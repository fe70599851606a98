package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object UserResponseAdapter : b_2<QuestionFragment.OnInputListSelection> {
  private val typenameKeys = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2): QuestionFragment.OnInputListSelection {
    // Null until h1 returns 0. The !! in the constructor call throws NullPointerException if that
    // never happens.
    var __typename: String? = null
    while(true) {
      when (reader.h1(typenameKeys)) {
        0 -> __typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Keep this call after the typename loop and before QuestionAdapter reads from the same
    // reader.
    reader.m0()
    val inputListSelectionFragment = QuestionAdapter.a(reader, customScalarAdapters)
    return QuestionFragment.OnInputListSelection(
      __typename = __typename!!,
      inputListSelectionFragment = inputListSelectionFragment
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: QuestionFragment.OnInputListSelection) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)
    // No key precedes this write, so the fragment's fields come straight after __typename.
    QuestionAdapter.b(writer, customScalarAdapters, value.inputListSelectionFragment)
  }
}
