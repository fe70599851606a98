package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

public object InstitutionAdapter : b_2<PartialAddonInstrumentFragment> {
  /**
   * Branch numbers in a() follow this order; ItemNodeAdapter also runs this adapter on its reader
   * after reading __typename.
   */
  private val keys: List<String> = listOf(
    "logo",
    "name",
    "symbol",
    "inactive",
  )

  /**
   * logo may be absent or null; name, symbol and inactive must appear, or the !! in the return
   * throws.
   */
  public override fun a(reader: f_2, customScalarAdapters: p_2):
      PartialAddonInstrumentFragment {
    var logo: String? = null
    var name: String? = null
    var symbol: String? = null
    var inactive: Boolean? = null

    while (true) {
      when (reader.h1(keys)) {
        0 -> logo = d_2.i.a(reader, customScalarAdapters)
        1 -> name = d_2.a.a(reader, customScalarAdapters)
        2 -> symbol = d_2.a.a(reader, customScalarAdapters)
        3 -> inactive = d_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return PartialAddonInstrumentFragment(
      logo = logo,
      name = name!!,
      symbol = symbol!!,
      inactive = inactive!!
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: PartialAddonInstrumentFragment,
  ) {
    writer.r0("logo")
    d_2.i.b(writer, customScalarAdapters, value.logo)

    writer.r0("name")
    d_2.a.b(writer, customScalarAdapters, value.name)

    writer.r0("symbol")
    d_2.a.b(writer, customScalarAdapters, value.symbol)

    writer.r0("inactive")
    d_2.f.b(writer, customScalarAdapters, value.inactive)
  }
}
