/*
 * Converts an EquityPositionFragment to and from Apollo JSON. fromJson collects six fields in any
 * key order and requires all of them; toJson writes the same six back in a fixed order. Both
 * directions use the wire name mktPrice for the market price.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object HoldingAdapter : Adapter<EquityPositionFragment> {
  /**
   * Each branch number in fromJson() is a position in this list, so reordering or inserting a name means
   * renumbering those branches.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "marketValue",
    "mktPrice",
    "symbol",
    "unrealizedDayPL",
    "unrealizedDayPLPercent",
    "unrealizedPL"
  )

  /**
   * Each local starts as null and is filled only when its key is seen, so a key that never arrives
   * stays null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EquityPositionFragment {
    var marketValue: Double? = null
    var marketPrice: Double? = null
    var symbol: String? = null
    var unrealizedDayPL: Double? = null
    var unrealizedDayPLPercent: Double? = null
    var unrealizedPL: Double? = null
    // For input {"symbol":"X","mktPrice":1.5}, selectName returns 2 and then 1, so key order in
    // the JSON does not matter.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> marketValue = DoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> marketPrice = DoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> symbol = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> unrealizedDayPL = DoubleAdapter.fromJson(reader, customScalarAdapters)
        4 -> unrealizedDayPLPercent = DoubleAdapter.fromJson(reader, customScalarAdapters)
        5 -> unrealizedPL = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All six fields pass through !!, so a response without any one of them, such as unrealizedPL,
    // throws instead of building a partial position.
    return EquityPositionFragment(
      marketValue = marketValue!!,
      mktPrice = marketPrice!!,
      symbol = symbol!!,
      unrealizedDayPL = unrealizedDayPL!!,
      unrealizedDayPLPercent = unrealizedDayPLPercent!!,
      unrealizedPL = unrealizedPL!!
    )
  }

  /**
   * Fields go out in the same order as RESPONSE_NAMES, so output read back by fromJson rebuilds an
   * equal value.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EquityPositionFragment
  ) {
    writer.name("marketValue")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.marketValue)
    writer.name("mktPrice")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.mktPrice)
    writer.name("symbol")
    StringAdapter.toJson(writer, customScalarAdapters, value.symbol)
    writer.name("unrealizedDayPL")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.unrealizedDayPL)
    writer.name("unrealizedDayPLPercent")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.unrealizedDayPLPercent)
    writer.name("unrealizedPL")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.unrealizedPL)
  }
}
