package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * A type adapter for [InvestmentAccountFragment.AddonInstrument].
 */
object LogoSymbolAdapter : b_2<InvestmentAccountFragment.AddonInstrument> {
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("logo", "symbol")

  override fun a(reader: f_2, customScalarAdapters: p_2): InvestmentAccountFragment.AddonInstrument {
    var logo: String? = null
    var symbol: String? = null
    while (true) {
      // The branch numbers are positions in RESPONSE_NAMES, so reordering that list swaps which
      // field each branch fills.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> logo = d_2.i.a(reader, customScalarAdapters)
        1 -> symbol = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // logo may stay null and is passed through; a missing symbol throws NullPointerException.
    return InvestmentAccountFragment.AddonInstrument(logo, symbol!!)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: InvestmentAccountFragment.AddonInstrument) {
    writer.r0("logo")
    d_2.i.b(writer, customScalarAdapters, value.logo)

    writer.r0("symbol")
    d_2.a.b(writer, customScalarAdapters, value.symbol)
  }
}
