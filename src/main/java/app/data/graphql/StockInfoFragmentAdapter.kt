/*
 * Converts an InstrumentFundamentalsFragment to and from Apollo JSON. fromJson reads each known
 * key into a local variable, then builds the fragment and fails if a required field never
 * appeared. toJson writes all thirteen fields back in fieldNames order. Required numbers go
 * through DoubleAdapter and optional ones through NullableDoubleAdapter, and both methods make the
 * same choice for each field.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes InstrumentFundamentalsFragment field by field. symbol, askPrice, description, highPrice
 * and lowPrice are required; the rest may be null.
 */
object StockInfoFragmentAdapter : Adapter<InstrumentFundamentalsFragment> {
  /**
   * Branch numbers in fromJson() are positions in this list, so reordering or inserting a name shifts
   * every later branch.
   */
  private val fieldNames = listOf<String>("symbol", "askPrice", "description", "dividend", "dividendYield", "fiftyTwoWeekHighPrice", "fiftyTwoWeekLowPrice", "highPrice", "lowPrice", "marketCap", "peRatio", "roe", "closePrior")

  const val version: Int = 8

  /**
   * Keys are matched by name, so JSON order does not matter. If a key repeats, the later value
   * wins, and any index outside 0..12 ends the loop.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InstrumentFundamentalsFragment {
    // Locals start null to mark fields not yet seen, and the five required ones are checked only
    // at construction.
    var symbol: String? = null
    var askPrice: Double? = null
    var description: String? = null
    var dividend: Double? = null
    var dividendYield: Double? = null
    var fiftyTwoWeekHighPrice: Double? = null
    var fiftyTwoWeekLowPrice: Double? = null
    var highPrice: Double? = null
    var lowPrice: Double? = null
    var marketCap: Double? = null
    var peRatio: Double? = null
    var roe: Double? = null
    var closePrior: Double? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> symbol = StringAdapter.fromJson(reader, customScalarAdapters)
        // askPrice, highPrice and lowPrice use DoubleAdapter, so the JSON must hold a number for
        // them, while every field read with NullableDoubleAdapter accepts null.
        1 -> askPrice = DoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> dividend = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        4 -> dividendYield = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        5 -> fiftyTwoWeekHighPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        6 -> fiftyTwoWeekLowPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        7 -> highPrice = DoubleAdapter.fromJson(reader, customScalarAdapters)
        8 -> lowPrice = DoubleAdapter.fromJson(reader, customScalarAdapters)
        9 -> marketCap = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        10 -> peRatio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        11 -> roe = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        12 -> closePrior = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing symbol, askPrice, description, highPrice or lowPrice makes its !! throw
    // NullPointerException here. For example, input holding only those five keys builds a fragment
    // whose other eight fields are null.
    return InstrumentFundamentalsFragment(
      symbol = symbol!!,
      askPrice = askPrice!!,
      description = description!!,
      dividend = dividend,
      dividendYield = dividendYield,
      fiftyTwoWeekHighPrice = fiftyTwoWeekHighPrice,
      fiftyTwoWeekLowPrice = fiftyTwoWeekLowPrice,
      highPrice = highPrice!!,
      lowPrice = lowPrice!!,
      marketCap = marketCap,
      peRatio = peRatio,
      roe = roe,
      closePrior = closePrior,
    )
  }

  /**
   * Every field is written, null or not, so that example input comes back with thirteen keys, with
   * the eight optional ones as JSON null. The caller opens and closes the enclosing object, since
   * only names and values are written here.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InstrumentFundamentalsFragment,
  ) {
    writer.name("symbol")
    StringAdapter.toJson(writer, customScalarAdapters, value.symbol)
    writer.name("askPrice")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.askPrice)
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("dividend")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.dividend)
    writer.name("dividendYield")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.dividendYield)
    writer.name("fiftyTwoWeekHighPrice")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.fiftyTwoWeekHighPrice)
    writer.name("fiftyTwoWeekLowPrice")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.fiftyTwoWeekLowPrice)
    writer.name("highPrice")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.highPrice)
    writer.name("lowPrice")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.lowPrice)
    writer.name("marketCap")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.marketCap)
    writer.name("peRatio")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.peRatio)
    writer.name("roe")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.roe)
    writer.name("closePrior")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.closePrior)
  }
}
