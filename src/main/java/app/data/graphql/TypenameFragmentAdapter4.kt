package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * @see [PartnerBidConnectionFragment.PageInfo]
 */
object TypenameFragmentAdapter4 : b_2<PartnerBidConnectionFragment.PageInfo> {
  private val FIELD_NAMES = listOf("__typename")

  @Suppress("ControlFlowWithEmptyBody")
  override fun a(reader: f_2, customScalarAdapters: p_2):
      PartnerBidConnectionFragment.PageInfo {
    var typename: kotlin.String? = null

    // Any result other than 0 ends the loop, so only __typename is collected before the page info
    // fields are handed on.
    while (reader.h1(FIELD_NAMES) == 0) {
      typename = d_2.a.a(reader, customScalarAdapters)
    }

    reader.m0()
    // The page info fields come from the same reader. A missing __typename throws
    // NullPointerException at typename!! below.
    val pageInfoFragment = PageInfoFragmentAdapter.a(reader,
        customScalarAdapters)
    return PartnerBidConnectionFragment.PageInfo(
      typename = typename!!,
      pageInfoFragment = pageInfoFragment
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2,
      value: PartnerBidConnectionFragment.PageInfo) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)

    // The page info fields are written into the same object after __typename, with no nested key
    // of their own.
    PageInfoFragmentAdapter.b(writer, customScalarAdapters, value.pageInfoFragment)
  }
}
