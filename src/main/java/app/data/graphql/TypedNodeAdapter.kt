package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object TypedNodeAdapter : b_2<QuestionFragment.OnInputCurrency1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      QuestionFragment.OnInputCurrency1 {
    var _typename: String? = null
    loop@ while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _typename = d_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Go back to the start of the object so the fragment adapter reads all of its fields.
    reader.m0()
    // Must come after the rewind, so this read starts at the beginning of the object.
    val surveyQuestionFragment = SurveyQuestionAdapter2.a(reader, customScalarAdapters)
    // __typename must have been read; otherwise !! throws NullPointerException.
    return QuestionFragment.OnInputCurrency1(
      __typename = _typename!!,
      surveyQuestionFragment = surveyQuestionFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: QuestionFragment.OnInputCurrency1
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)
    SurveyQuestionAdapter2.b(writer, customScalarAdapters, value.surveyQuestionFragment)
  }
}
