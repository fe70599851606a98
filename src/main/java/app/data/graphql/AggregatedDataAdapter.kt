package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

// Adapter for AggregatedPortfolioFragment2.
object AggregatedDataAdapter : b_2<AggregatedPortfolioFragment2> {
  override fun a(reader: f_2, customScalarAdapters: p_2):
      AggregatedPortfolioFragment2 {
    var aggregatedAddonInstruments:
        List<FullAddonInstrumentFragment>? = null
    var aggregatedCorePortfolio:
        AggregatedPortfolioFragment2.CorePortfolioWrapper? = null

    // Fields may come in either order; the loop ends on the first index other than 0 or 1.
    while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> aggregatedAddonInstruments =
            d_2.a(d_2.c(TypenameAdapter,
                true)).a(reader, customScalarAdapters)
        1 -> aggregatedCorePortfolio =
            d_2.c(AlteFenResponseAdapter3,
            true).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Either !! throws if its field was absent, so a partially filled object is never returned.
    return AggregatedPortfolioFragment2(
      aggregatedAddonInstruments = aggregatedAddonInstruments!!,
      aggregatedCorePortfolio = aggregatedCorePortfolio!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: AggregatedPortfolioFragment2
  ) {
    // Uses the same adapters as reading so written output keeps the shape the reader expects.
    writer.r0("aggregatedAddonInstruments")
    d_2.a(d_2.c(TypenameAdapter,
        true)).b(writer, customScalarAdapters, value.aggregatedAddonInstruments)

    writer.r0("aggregatedCorePortfolio")
    d_2.c(AlteFenResponseAdapter3,
        true).b(writer, customScalarAdapters, value.aggregatedCorePortfolio)
  }

  /**
   * Positions must match the when branches in a: 0 is addon instruments, 1 is core portfolio.
   */
  private val FIELD_NAMES: List<String> = listOf("aggregatedAddonInstruments",
      "aggregatedCorePortfolio")
}
