package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.l_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object AdUnionAdapter : b_2<DealOrSurvey> {
  override fun a(reader: f_2, customScalarAdapters: p_2):
      DealOrSurvey {
    var __typename: String? = null
    var onDeal: DealOrSurvey.OnDeal? = null
    var onSurvey: DealOrSurvey.OnSurvey? = null

    // __typename must be read before any type condition can be tested.
    while (reader.h1(TYPENAME_NAMES) == 0) {
      __typename = d_2.a.a(reader, customScalarAdapters)
    }

    // Without a typename, no branch can be chosen, so parsing stops with IllegalStateException.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found".toString())
    }

    // Each matching type condition rewinds and reads the object again
    val __conditionalTypes =
        if (l_2.b(l_2.c("Deal"),
                customScalarAdapters.f().c(), __typename,
                customScalarAdapters.f(), null)
      ) {
            reader.m0()
            DealAdapter.a(reader, customScalarAdapters)

        } else {
          null
    }

    onDeal = __conditionalTypes

    // The two conditions are tested independently, so onDeal and onSurvey can both be set, or both
    // be null.
    val __conditionalTypes1 =
        if (l_2.b(l_2.c("Survey"),
                customScalarAdapters.f().c(), __typename,
                customScalarAdapters.f(), null)
      ) {
            reader.m0()
            SurveyAdapter.a(reader, customScalarAdapters)

        } else {
          null
    }

    onSurvey = __conditionalTypes1


    return DealOrSurvey(
      __typename = __typename,
      onDeal = onDeal,
      onSurvey = onSurvey,
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: DealOrSurvey,
  ) {
    // __typename is always written. Each branch is written only when it is non-null, in
    // deal-then-survey order.
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters,
        value.__typename)


    if (value.onDeal != null) {
      DealAdapter.b(writer, customScalarAdapters, value.onDeal)
    }

    if (value.onSurvey != null) {
      SurveyAdapter.b(writer, customScalarAdapters, value.onSurvey)
    }

  }


  private val TYPENAME_NAMES: List<String> = listOf("__typename")
}
