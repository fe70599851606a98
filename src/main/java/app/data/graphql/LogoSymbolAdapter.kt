/*
 * Converts InvestmentAccountFragment.AddonInstrument to and from JSON, where logo is an optional
 * string and symbol is a required one. fromJson fills the two fields by index in RESPONSE_NAMES
 * until selectName returns anything else, then builds the instrument. toJson writes logo and then
 * symbol.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A type adapter for [InvestmentAccountFragment.AddonInstrument].
 */
object LogoSymbolAdapter : Adapter<InvestmentAccountFragment.AddonInstrument> {
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("logo", "symbol")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestmentAccountFragment.AddonInstrument {
    var logo: String? = null
    var symbol: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter lets a JSON null leave logo as null without failing. An absent
        // logo also stays null.
        0 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> symbol = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only symbol is forced with !!, so a missing symbol throws NullPointerException.
    return InvestmentAccountFragment.AddonInstrument(logo, symbol!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestmentAccountFragment.AddonInstrument) {
    writer.name("logo")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)

    writer.name("symbol")
    StringAdapter.toJson(writer, customScalarAdapters, value.symbol)
  }
}
