package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object MyResponseAdapter : b_2<SurveyFragment.MyResponse> {
  /**
   * __typename is read before UserPartnerBidResponseAdapter parses the same reader, and the writer
   * below keeps that order too.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2):
      SurveyFragment.MyResponse {
    var __typename: String? = null
    __typename_reader@while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> __typename = d_2.a.a(reader, customScalarAdapters)
        else -> break@__typename_reader
      }
    }
    reader.m0()
    val userPartnerBidResponseFragment = UserPartnerBidResponseAdapter.a(reader,
        customScalarAdapters)
    // __typename!! throws NullPointerException if the key never appeared, after the fragment has
    // already been read.
    return SurveyFragment.MyResponse(
      __typename = __typename!!,
      userPartnerBidResponseFragment = userPartnerBidResponseFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: SurveyFragment.MyResponse,
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)
    UserPartnerBidResponseAdapter.b(writer, customScalarAdapters,
        value.userPartnerBidResponseFragment)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "__typename",
  )
}
