package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object AlteFenResponseAdapter3 : b_2<AggregatedPortfolioFragment2.CorePortfolioWrapper> {
  override fun a(reader: f_2, customScalarAdapters: p_2) :
      AggregatedPortfolioFragment2.CorePortfolioWrapper {
    var typename: String? = null

    while (true) {
      when (reader.h1(RESPONSE_KEYS)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter reads it again
    reader.m0()

    // After the rewind the fragment adapter reads the whole object again, including __typename;
    // the loop above only captures the typename.
    val corePortfolioFragment = PortfolioSummaryAdapter2.a(reader, customScalarAdapters)

    // Throws NullPointerException if the object had no __typename key.
    return AggregatedPortfolioFragment2.CorePortfolioWrapper(
        typename = typename!!,
        corePortfolioFragment = corePortfolioFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: AggregatedPortfolioFragment2.CorePortfolioWrapper
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    // The fragment's fields are written into the same object as __typename, not nested under a
    // key.
    PortfolioSummaryAdapter2.b(writer, customScalarAdapters, value.corePortfolioFragment)
  }

  /**
   * Position in this list is the case number in the read loop.
   */
  private val RESPONSE_KEYS = listOf(
      "__typename",
  )
}
