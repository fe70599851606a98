/*
 * Reads and writes a performance snapshot of nine fields, cash through withdrawals, all carried as
 * strings, into and out of PerformanceFragment. fromJson collects the fields in any order and then
 * requires every one of them, while toJson writes them back in the fixed order of RESPONSE_NAMES.
 * Neither method opens or closes the surrounding JSON object, so whoever calls them does that.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PortfolioSummaryAdapter : Adapter<PerformanceFragment> {
  /**
   * Each name's position is the index selectName returns, and the when branches below depend on
   * it, so adding or reordering a name means renumbering the branches.
   */
  private val RESPONSE_NAMES: List<String> = listOf("cash", "cumRealizedPL", "date", "deposits",
      "equity", "fees", "realizedDayPL", "unrealizedDayPL", "withdrawals")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PerformanceFragment {
    var cash: String? = null
    var cumRealizedPL: String? = null
    var date: String? = null
    var deposits: String? = null
    var equity: String? = null
    var fees: String? = null
    var realizedDayPL: String? = null
    var unrealizedDayPL: String? = null
    var withdrawals: String? = null
    // Keys may arrive in any order; for example, a "date" key makes selectName return 2 and fills
    // date. Any result that is not a listed index ends the loop.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> cash = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> cumRealizedPL = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> date = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> deposits = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> equity = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> fees = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> realizedDayPL = StringAdapter.fromJson(reader, customScalarAdapters)
        7 -> unrealizedDayPL = StringAdapter.fromJson(reader, customScalarAdapters)
        8 -> withdrawals = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each !! throws NullPointerException if its key never appeared, so a response lacking even
    // one of the nine fields fails as a whole.
    return PerformanceFragment(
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

  /**
   * Values go out unchanged as strings, with no number formatting.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PerformanceFragment
  ) {
    writer.name("cash")
    StringAdapter.toJson(writer, customScalarAdapters, value.cash)
    writer.name("cumRealizedPL")
    StringAdapter.toJson(writer, customScalarAdapters, value.cumRealizedPL)
    writer.name("date")
    StringAdapter.toJson(writer, customScalarAdapters, value.date)
    writer.name("deposits")
    StringAdapter.toJson(writer, customScalarAdapters, value.deposits)
    writer.name("equity")
    StringAdapter.toJson(writer, customScalarAdapters, value.equity)
    writer.name("fees")
    StringAdapter.toJson(writer, customScalarAdapters, value.fees)
    writer.name("realizedDayPL")
    StringAdapter.toJson(writer, customScalarAdapters, value.realizedDayPL)
    writer.name("unrealizedDayPL")
    StringAdapter.toJson(writer, customScalarAdapters, value.unrealizedDayPL)
    writer.name("withdrawals")
    StringAdapter.toJson(writer, customScalarAdapters, value.withdrawals)
  }
}
