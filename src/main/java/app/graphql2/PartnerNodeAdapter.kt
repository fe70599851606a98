package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object PartnerNodeAdapter : b_2<PartnerNodeFragment.Partner> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      PartnerNodeFragment.Partner {
    var typename: String? = null

    // Only index 0, __typename, is collected; any other result ends the loop before the rewind.
    while(reader.h1(RESPONSE_NAMES) == 0) {
      typename = d_2.a.a(reader, customScalarAdapters)
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.m0()
    val partnerFragment = PartnerFragmentAdapter.a(reader, customScalarAdapters)

    return PartnerNodeFragment.Partner(
      __typename = typename!!,
      partnerFragment = partnerFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: PartnerNodeFragment.Partner
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)
    // The fragment gets no key of its own, so its fields are written beside __typename in one
    // object.
    PartnerFragmentAdapter.b(writer, customScalarAdapters, value.partnerFragment)
  }
}
