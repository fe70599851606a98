package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * @see [AggregatedPortfolioFragment.EquityPositionItem]
 */
object TypenameWrappedFragmentAdapter : b_2<AggregatedPortfolioFragment.EquityPositionItem> {
  private val FIELD_NAMES = listOf("__typename")

  @Suppress("ControlFlowWithEmptyBody")
  override fun a(reader: f_2, customScalarAdapters: p_2):
      AggregatedPortfolioFragment.EquityPositionItem {
    var typename: kotlin.String? = null

    // Any result other than 0 ends the loop, leaving the remaining fields to HoldingAdapter.
    while (reader.h1(FIELD_NAMES) == 0) {
      typename = d_2.a.a(reader, customScalarAdapters)
    }

    reader.m0()
    val equityPosition = HoldingAdapter.a(reader, customScalarAdapters)
    // typename!! throws NullPointerException if __typename did not appear before the position
    // fields.
    return AggregatedPortfolioFragment.EquityPositionItem(
      typename = typename!!,
      equityPosition = equityPosition
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2,
      value: AggregatedPortfolioFragment.EquityPositionItem) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)

    // The position fields follow __typename in the same object, with no nested key.
    HoldingAdapter.b(writer, customScalarAdapters, value.equityPosition)
  }
}
