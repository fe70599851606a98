package app.graphql.adapter

import app.graphql.AddonInstrumentQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

// region Input adapters

internal object SymbolInputAdapter : b_2<AddonInstrumentQuery> {
  /**
   * Write-only. Reading always throws IllegalStateException.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2): AddonInstrumentQuery = throw IllegalStateException("Input type used in output position")

  override fun b(writer: g_2, customScalarAdapters: p_2, `value`: AddonInstrumentQuery) {
    writer.r0("symbol")
    // "symbol" is the only variable written.
    d_2.a.b(writer, customScalarAdapters, value.symbol)
  }
}

// endregion
