package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Every field is a String, including amounts and the date, so no numeric or date parsing happens
 * in this adapter.
 */
object PortfolioSummaryAdapter : b_2<PortfolioSummary> {
  /**
   * Order matters because each index in the when below is a position in this list: cash is 0 and
   * withdrawals is 8.
   */
  private val RESPONSE_NAMES: List<String> = listOf("cash", "cumRealizedPL", "date", "deposits",
      "equity", "fees", "realizedDayPL", "unrealizedDayPL", "withdrawals")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      PortfolioSummary {
    var cash: String? = null
    var cumRealizedPL: String? = null
    var date: String? = null
    var deposits: String? = null
    var equity: String? = null
    var fees: String? = null
    var realizedDayPL: String? = null
    var unrealizedDayPL: String? = null
    var withdrawals: String? = null
    while(true) {
      // Any result outside 0..8 ends the loop. If an index comes up twice, the later value
      // overwrites the earlier one.
      when(reader.h1(RESPONSE_NAMES)) {
        0 -> cash = d_2.a.a(reader, customScalarAdapters)
        1 -> cumRealizedPL = d_2.a.a(reader, customScalarAdapters)
        2 -> date = d_2.a.a(reader, customScalarAdapters)
        3 -> deposits = d_2.a.a(reader, customScalarAdapters)
        4 -> equity = d_2.a.a(reader, customScalarAdapters)
        5 -> fees = d_2.a.a(reader, customScalarAdapters)
        6 -> realizedDayPL = d_2.a.a(reader, customScalarAdapters)
        7 -> unrealizedDayPL = d_2.a.a(reader, customScalarAdapters)
        8 -> withdrawals = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // All nine fields are required. A key missing from the input leaves its variable null, and the
    // !! then throws NullPointerException.
    return PortfolioSummary(
      cash = cash!!,
      cumRealizedPL = cumRealizedPL!!,
      date = date!!,
      deposits = deposits!!,
      equity = equity!!,
      fees = fees!!,
      realizedDayPL = realizedDayPL!!,
      unrealizedDayPL = unrealizedDayPL!!,
      withdrawals = withdrawals!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: PortfolioSummary
  ) {
    // Fields are written in the same order as RESPONSE_NAMES.
    writer.r0("cash")
    d_2.a.b(writer, customScalarAdapters, value.cash)
    writer.r0("cumRealizedPL")
    d_2.a.b(writer, customScalarAdapters, value.cumRealizedPL)
    writer.r0("date")
    d_2.a.b(writer, customScalarAdapters, value.date)
    writer.r0("deposits")
    d_2.a.b(writer, customScalarAdapters, value.deposits)
    writer.r0("equity")
    d_2.a.b(writer, customScalarAdapters, value.equity)
    writer.r0("fees")
    d_2.a.b(writer, customScalarAdapters, value.fees)
    writer.r0("realizedDayPL")
    d_2.a.b(writer, customScalarAdapters, value.realizedDayPL)
    writer.r0("unrealizedDayPL")
    d_2.a.b(writer, customScalarAdapters, value.unrealizedDayPL)
    writer.r0("withdrawals")
    d_2.a.b(writer, customScalarAdapters, value.withdrawals)
  }
}
