package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * A type adapter for [InvestmentAccountFragment.Aggregated].
 */
object TypenameLinkAdapter : b_2<InvestmentAccountFragment.Aggregated> {
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2): InvestmentAccountFragment.Aggregated {
    var typename: String? = null
    // 0 is the only index in RESPONSE_NAMES; any other result from h1 stops reading "__typename".
    while (reader.h1(RESPONSE_NAMES) == 0) {
      typename = d_2.a.a(reader, customScalarAdapters)
    }

    reader.m0()
    var fragment: AggregatedData = AggregatedDataAdapter.a(reader, customScalarAdapters)

    // typename!! throws NullPointerException when the loop ended without a match.
    return InvestmentAccountFragment.Aggregated(typename!!, fragment)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: InvestmentAccountFragment.Aggregated) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)

    AggregatedDataAdapter.b(writer, customScalarAdapters, value.fragment)
  }
}
