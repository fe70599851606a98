package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object SurveyAdapter : b_2<DealOrSurvey.OnSurvey> {
  override fun a(reader: f_2, customScalarAdapters: p_2):
      DealOrSurvey.OnSurvey {
    var __typename: String? = null

    // Begin scan
    while (reader.h1(TYPENAME_NAMES) == 0) {
      __typename = d_2.a.a(reader, customScalarAdapters)
    }
    // Rewind so the fragment adapter reads the same object again
    reader.m0()
    val surveyFragment = OfferFragmentAdapter.a(reader, customScalarAdapters)
    // A missing __typename throws NullPointerException here.
    return DealOrSurvey.OnSurvey(
        __typename = __typename!!,
        surveyFragment = surveyFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: DealOrSurvey.OnSurvey,
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters,
        value.__typename)

    // No field name precedes this call, so the survey fragment's fields are written next to
    // __typename.
    OfferFragmentAdapter.b(writer, customScalarAdapters, value.surveyFragment)
  }


  private val TYPENAME_NAMES: List<String> = listOf("__typename")
}
