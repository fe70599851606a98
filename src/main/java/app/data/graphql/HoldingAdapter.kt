package app.data.graphql

/**
 * Field names here must match the response keys exactly; the reader and the writer both rely on
 * them.
 */
object HoldingAdapter : h8.b_2<EquityPosition> {
  /**
   * Each branch number in a() is a position in this list, so reordering or inserting a name means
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

  override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2): EquityPosition {
    var marketValue: Double? = null
    var marketPrice: Double? = null
    var symbol: String? = null
    var unrealizedDayPL: Double? = null
    var unrealizedDayPLPercent: Double? = null
    var unrealizedPL: Double? = null
    while (true) {
      // Any result other than 0 to 5 ends the loop, and fields not yet seen stay null.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> marketValue = h8.d_2.c.a(reader, customScalarAdapters)
        // The response key is "mktPrice" but the property is marketPrice, so renaming only one
        // side breaks the mapping.
        1 -> marketPrice = h8.d_2.c.a(reader, customScalarAdapters)
        2 -> symbol = h8.d_2.a.a(reader, customScalarAdapters)
        3 -> unrealizedDayPL = h8.d_2.c.a(reader, customScalarAdapters)
        4 -> unrealizedDayPLPercent = h8.d_2.c.a(reader, customScalarAdapters)
        5 -> unrealizedPL = h8.d_2.c.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // All six fields are required, so a missing key throws NullPointerException here.
    return EquityPosition(
      marketValue = marketValue!!,
      marketPrice = marketPrice!!,
      symbol = symbol!!,
      unrealizedDayPL = unrealizedDayPL!!,
      unrealizedDayPLPercent = unrealizedDayPLPercent!!,
      unrealizedPL = unrealizedPL!!
    )
  }

  override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    value: EquityPosition
  ) {
    writer.r0("marketValue")
    h8.d_2.c.b(writer, customScalarAdapters, value.marketValue)
    writer.r0("mktPrice")
    h8.d_2.c.b(writer, customScalarAdapters, value.marketPrice)
    writer.r0("symbol")
    h8.d_2.a.b(writer, customScalarAdapters, value.symbol)
    writer.r0("unrealizedDayPL")
    h8.d_2.c.b(writer, customScalarAdapters, value.unrealizedDayPL)
    writer.r0("unrealizedDayPLPercent")
    h8.d_2.c.b(writer, customScalarAdapters, value.unrealizedDayPLPercent)
    writer.r0("unrealizedPL")
    h8.d_2.c.b(writer, customScalarAdapters, value.unrealizedPL)
  }
}
