package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * A type adapter for [AddonInstrumentFragment.Fundamentals].
 */
object TypenameValueAdapter : b_2<AddonInstrumentFragment.Fundamentals> {
  /**
   * Index 0 is "__typename", the only entry in RESPONSE_NAMES; the loop ends on any other result
   * from h1 and keeps the last value read.
   */
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2): AddonInstrumentFragment.Fundamentals {
    var typename: String? = null
    while (reader.h1(RESPONSE_NAMES) == 0) {
      typename = d_2.a.a(reader, customScalarAdapters)
    }

    reader.m0()
    var instrumentFundamentalsFragment: StockInfoFragment = StockInfoFragmentAdapter.a(reader, customScalarAdapters)

    // Throws NullPointerException when h1 never returned 0, leaving typename null.
    return AddonInstrumentFragment.Fundamentals(typename!!, instrumentFundamentalsFragment)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: AddonInstrumentFragment.Fundamentals) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)

    StockInfoFragmentAdapter.b(writer, customScalarAdapters, value.instrumentFundamentalsFragment)
  }
}
