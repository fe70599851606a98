package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * A type adapter for [AccountPerformance.Performance].
 */
object TypenameWrapperAdapter : b_2<AccountPerformance.Performance> {
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2): AccountPerformance.Performance {
    var typename: String? = null
    // Stops as soon as h1 returns anything but 0, the only index in RESPONSE_NAMES.
    while (reader.h1(RESPONSE_NAMES) == 0) {
      typename = d_2.a.a(reader, customScalarAdapters)
    }

    reader.m0()
    var performanceFragment: PortfolioSummary = PortfolioSummaryAdapter.a(reader, customScalarAdapters)

    // typename!! throws NullPointerException if the loop ended without reading "__typename".
    return AccountPerformance.Performance(typename!!, performanceFragment)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: AccountPerformance.Performance) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)

    PortfolioSummaryAdapter.b(writer, customScalarAdapters, value.performanceFragment)
  }
}
