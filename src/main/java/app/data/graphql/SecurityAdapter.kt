package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object SecurityAdapter : b_2<AddonInstrumentFragment> {
  override fun a(
    reader: f_2,
    customScalarAdapters: p_2
  ): AddonInstrumentFragment {
    var labels: List<String>? = null
    var inactive: Boolean? = null
    var logo: String? = null
    var name: String? = null
    var symbol: String? = null
    var fundamentals: AddonInstrumentFragment.Fundamentals? = null

    while (true) {
      // Branch numbers are positions in RESPONSE_NAMES; any other result ends the loop.
      when(reader.h1(RESPONSE_NAMES)) {
        0 -> labels = d_2.a(d_2.c(EmojiLabelAdapter, false)).a(reader, customScalarAdapters)
        1 -> inactive = d_2.f.a(reader, customScalarAdapters)
        2 -> logo = d_2.i.a(reader, customScalarAdapters)
        3 -> name = d_2.a.a(reader, customScalarAdapters)
        4 -> symbol = d_2.a.a(reader, customScalarAdapters)
        // fundamentals passes true where labels pass false; keep the reader and writer calls
        // alike.
        5 -> fundamentals =
            d_2.c(TypenameValueAdapter, true).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only logo may be absent; a missing labels, inactive, name, symbol or fundamentals throws
    // NullPointerException.
    return AddonInstrumentFragment(
        labels = labels!!,
        inactive = inactive!!,
        logo = logo,
        name = name!!,
        symbol = symbol!!,
        fundamentals = fundamentals!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: AddonInstrumentFragment
  ) {
    // Each field is written with the same adapter its reading branch uses.
    writer.r0("labels")
    d_2.a(d_2.c(EmojiLabelAdapter, false)).b(writer, customScalarAdapters, value.labels)
    writer.r0("inactive")
    d_2.f.b(writer, customScalarAdapters, value.inactive)
    writer.r0("logo")
    d_2.i.b(writer, customScalarAdapters, value.logo)
    writer.r0("name")
    d_2.a.b(writer, customScalarAdapters, value.name)
    writer.r0("symbol")
    d_2.a.b(writer, customScalarAdapters, value.symbol)
    writer.r0("fundamentals")
    d_2.c(TypenameValueAdapter, true).b(writer, customScalarAdapters, value.fundamentals)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
      "labels",
      "inactive",
      "logo",
      "name",
      "symbol",
      "fundamentals"
  )
}
