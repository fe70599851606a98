package app.data.graphql

import app.graphql.input.AggregatedCorePortfolioStatusEnum
import app.adapters.IdScalarAdapter

/**
 * Maps an AggregatedPortfolioFragment; all eight fields are required.
 */
object PortfolioSummaryAdapter2 : h8.b_2<AggregatedPortfolioFragment> {
  /**
   * A name's position is its branch number in a(), so keep the list and the when cases in step
   * when adding a field.
   */
  private val FIELD_NAMES: List<String> = run {
    val equityPositions = "equityPositions"
    val marketValue = "marketValue"
    val name = "name"
    val status = "status"
    val unrealizedDayPL = "unrealizedDayPL"
    val unrealizedDayPLPercent = "unrealizedDayPLPercent"
    val unrealizedPL = "unrealizedPL"
    val unrealizedPLPercent = "unrealizedPLPercent"
    listOf(equityPositions, marketValue, name, status, unrealizedDayPL, unrealizedDayPLPercent, unrealizedPL, unrealizedPLPercent)
  }

  override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2): AggregatedPortfolioFragment {
    var equityPositions: List<EquityPositionFragment>? = null
    var marketValue: Double? = null
    var name: String? = null
    var status: AggregatedCorePortfolioStatusEnum? = null
    var unrealizedDayPL: Double? = null
    var unrealizedDayPLPercent: Double? = null
    var unrealizedPL: Double? = null
    var unrealizedPLPercent: Double? = null
    loop@ while (true) {
      when (reader.h1(FIELD_NAMES)) {
        // Each list element goes through TypenameWrappedFragmentAdapter; b() builds the same
        // composed adapter for writing.
        0 -> equityPositions = h8.d_2.a(h8.d_2.c(TypenameWrappedFragmentAdapter, true)).a(reader, customScalarAdapters)
        // marketValue and the four PL values are all read and written with h8.d_2.c.
        1 -> marketValue = h8.d_2.c.a(reader, customScalarAdapters)
        2 -> name = h8.d_2.a.a(reader, customScalarAdapters)
        3 -> status = IdScalarAdapter.a(reader, customScalarAdapters)
        4 -> unrealizedDayPL = h8.d_2.c.a(reader, customScalarAdapters)
        5 -> unrealizedDayPLPercent = h8.d_2.c.a(reader, customScalarAdapters)
        6 -> unrealizedPL = h8.d_2.c.a(reader, customScalarAdapters)
        7 -> unrealizedPLPercent = h8.d_2.c.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Any of the eight keys missing from the object throws NullPointerException here.
    return AggregatedPortfolioFragment(
      equityPositions = equityPositions!!,
      marketValue = marketValue!!,
      name = name!!,
      status = status!!,
      unrealizedDayPL = unrealizedDayPL!!,
      unrealizedDayPLPercent = unrealizedDayPLPercent!!,
      unrealizedPL = unrealizedPL!!,
      unrealizedPLPercent = unrealizedPLPercent!!
    )
  }

  /**
   * Writes all eight keys in FIELD_NAMES order.
   */
  override fun b(writer: l8.g_2, customScalarAdapters: h8.p_2, `value`: AggregatedPortfolioFragment) {
    writer.r0("equityPositions")
    h8.d_2.a(h8.d_2.c(TypenameWrappedFragmentAdapter, true)).b(writer, customScalarAdapters, value.equityPositions)
    writer.r0("marketValue")
    h8.d_2.c.b(writer, customScalarAdapters, value.marketValue)
    writer.r0("name")
    h8.d_2.a.b(writer, customScalarAdapters, value.name)
    writer.r0("status")
    IdScalarAdapter.b(writer, customScalarAdapters, value.status)
    writer.r0("unrealizedDayPL")
    h8.d_2.c.b(writer, customScalarAdapters, value.unrealizedDayPL)
    writer.r0("unrealizedDayPLPercent")
    h8.d_2.c.b(writer, customScalarAdapters, value.unrealizedDayPLPercent)
    writer.r0("unrealizedPL")
    h8.d_2.c.b(writer, customScalarAdapters, value.unrealizedPL)
    writer.r0("unrealizedPLPercent")
    h8.d_2.c.b(writer, customScalarAdapters, value.unrealizedPLPercent)
  }
}
