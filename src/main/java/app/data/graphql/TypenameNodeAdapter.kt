package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * A type adapter for [PartnerBidFragment.Partner2].
 */
object TypenameNodeAdapter : b_2<PartnerBidFragment.Partner2> {
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2): PartnerBidFragment.Partner2 {
    var typename: String? = null
    // 0 is the position of "__typename" in RESPONSE_NAMES; any other result stops the loop.
    while (reader.h1(RESPONSE_NAMES) == 0) {
      typename = d_2.a.a(reader, customScalarAdapters)
    }

    reader.m0()
    var partnerFragment: PartnerFragment2 = AppInfoFragmentAdapter.a(reader, customScalarAdapters)

    // Throws NullPointerException if "__typename" was never matched.
    return PartnerBidFragment.Partner2(typename!!, partnerFragment)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: PartnerBidFragment.Partner2) {
    // Only "__typename" is named here; the fragment adapter writes everything else.
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)

    AppInfoFragmentAdapter.b(writer, customScalarAdapters, value.partnerFragment)
  }
}
