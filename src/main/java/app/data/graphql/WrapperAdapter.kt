package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object WrapperAdapter : b_2<QuestionFragment.OnInputText1> {
  private val RESPONSE_KEYS: List<String> = listOf(
    "__typename"
  )



  override fun a(reader: f_2, customScalarAdapters: p_2):
      QuestionFragment.OnInputText1 {
    var typename: String? = null


    loop@ while (true) {
      when (reader.h1(RESPONSE_KEYS)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Must come after the __typename loop and before SurveyItemAdapter reads from this reader.
    reader.m0()
    val inputTextFragment = SurveyItemAdapter.a(reader, customScalarAdapters)
    // typename is asserted, so a missing __typename throws NullPointerException.
    return QuestionFragment.OnInputText1(
      typename = typename!!,
      inputTextFragment = inputTextFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: QuestionFragment.OnInputText1,
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    SurveyItemAdapter.b(writer, customScalarAdapters, value.inputTextFragment)
  }
}
