package app.data.graphql

/**
 * Reads and writes InstrumentFundamentals field by field. symbol, askPrice, description, highPrice
 * and lowPrice are required; the rest may be null.
 */
object StockInfoFragmentAdapter : h8.b_2<InstrumentFundamentals> {
  /**
   * Branch numbers in a() are positions in this list, so reordering or inserting a name shifts
   * every later branch.
   */
  private val fieldNames = listOf<String>("symbol", "askPrice", "description", "dividend", "dividendYield", "fiftyTwoWeekHighPrice", "fiftyTwoWeekLowPrice", "highPrice", "lowPrice", "marketCap", "peRatio", "roe", "closePrior")

  const val version: Int = 8

  override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2): InstrumentFundamentals {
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
    // Any index outside 0..12 ends the loop. A field seen twice keeps its last value, and a field
    // never seen stays null.
    while (true) {
      when (reader.h1(fieldNames)) {
        0 -> symbol = h8.d_2.a.a(reader, customScalarAdapters)
        1 -> askPrice = h8.d_2.c.a(reader, customScalarAdapters)
        2 -> description = h8.d_2.a.a(reader, customScalarAdapters)
        3 -> dividend = h8.d_2.j.a(reader, customScalarAdapters)
        4 -> dividendYield = h8.d_2.j.a(reader, customScalarAdapters)
        5 -> fiftyTwoWeekHighPrice = h8.d_2.j.a(reader, customScalarAdapters)
        6 -> fiftyTwoWeekLowPrice = h8.d_2.j.a(reader, customScalarAdapters)
        7 -> highPrice = h8.d_2.c.a(reader, customScalarAdapters)
        8 -> lowPrice = h8.d_2.c.a(reader, customScalarAdapters)
        9 -> marketCap = h8.d_2.j.a(reader, customScalarAdapters)
        10 -> peRatio = h8.d_2.j.a(reader, customScalarAdapters)
        11 -> roe = h8.d_2.j.a(reader, customScalarAdapters)
        12 -> closePrior = h8.d_2.j.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing required field throws NullPointerException at its !! here, while the optional
    // fields pass through as null.
    return InstrumentFundamentals(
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
   * Writes fields in the same order as fieldNames. Null optional fields are handed to their
   * adapter as they are rather than skipped.
   */
  override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    value: InstrumentFundamentals,
  ) {
    writer.r0("symbol")
    h8.d_2.a.b(writer, customScalarAdapters, value.symbol)
    writer.r0("askPrice")
    h8.d_2.c.b(writer, customScalarAdapters, value.askPrice)
    writer.r0("description")
    h8.d_2.a.b(writer, customScalarAdapters, value.description)
    writer.r0("dividend")
    h8.d_2.j.b(writer, customScalarAdapters, value.dividend)
    writer.r0("dividendYield")
    h8.d_2.j.b(writer, customScalarAdapters, value.dividendYield)
    writer.r0("fiftyTwoWeekHighPrice")
    h8.d_2.j.b(writer, customScalarAdapters, value.fiftyTwoWeekHighPrice)
    writer.r0("fiftyTwoWeekLowPrice")
    h8.d_2.j.b(writer, customScalarAdapters, value.fiftyTwoWeekLowPrice)
    writer.r0("highPrice")
    h8.d_2.c.b(writer, customScalarAdapters, value.highPrice)
    writer.r0("lowPrice")
    h8.d_2.c.b(writer, customScalarAdapters, value.lowPrice)
    writer.r0("marketCap")
    h8.d_2.j.b(writer, customScalarAdapters, value.marketCap)
    writer.r0("peRatio")
    h8.d_2.j.b(writer, customScalarAdapters, value.peRatio)
    writer.r0("roe")
    h8.d_2.j.b(writer, customScalarAdapters, value.roe)
    writer.r0("closePrior")
    h8.d_2.j.b(writer, customScalarAdapters, value.closePrior)
  }
}
