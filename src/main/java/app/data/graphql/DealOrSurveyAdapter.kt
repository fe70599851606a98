package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.l_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object DealOrSurveyAdapter : b_2<PartnerOfferUnionFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * The type name picks the branch: "Deal" fills onDeal and "Survey" fills onSurvey.
   */
  public override fun a(reader: f_2, customScalarAdapters: p_2):
      PartnerOfferUnionFragment {
    var __typename: String? = null
    // the outer object is buffered to read __typename first
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> __typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing type name throws IllegalStateException, so no value is built with its branch
    // undecided.
    check(__typename != null) {
      "__typename was not found"
    }

    var onDeal: PartnerOfferUnionFragment.OnDeal? = null
    // The checks are independent. A type name matching neither leaves both branches null.
    if (l_2.b(l_2.c("Deal"),
        customScalarAdapters.f().c(), __typename, customScalarAdapters.f(), null)) {
      reader.m0()
      onDeal = RewardQueryDataAdapter.a(reader, customScalarAdapters)
    }

    var onSurvey: PartnerOfferUnionFragment.OnSurvey? = null
    if (l_2.b(l_2.c("Survey"),
        customScalarAdapters.f().c(), __typename, customScalarAdapters.f(), null)) {
      reader.m0()
      onSurvey = OnErrorAdapter.a(reader, customScalarAdapters)
    }

    return PartnerOfferUnionFragment(
      __typename,
      onDeal = onDeal,
      onSurvey = onSurvey
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: PartnerOfferUnionFragment
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    // Null branches are skipped, so the output holds only the type name and whichever branch was
    // read.
    if (value.onDeal != null) {
      RewardQueryDataAdapter.b(writer, customScalarAdapters, value.onDeal)
    }
    if (value.onSurvey != null) {
      OnErrorAdapter.b(writer, customScalarAdapters, value.onSurvey)
    }
  }
}
