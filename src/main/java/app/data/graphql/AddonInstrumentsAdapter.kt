/*
 * Maps the portfolio object, whose only key is addonInstruments, to and from
 * InvestmentAccountFragment.Portfolio. Each element is delegated to LogoSymbolAdapter.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object AddonInstrumentsAdapter : Adapter<InvestmentAccountFragment.Portfolio> {
  private val RESPONSE_NAMES: List<String> = listOf("addonInstruments")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InvestmentAccountFragment.Portfolio {
    var addonInstruments: List<InvestmentAccountFragment.AddonInstrument?>? = null
    while (true) {
      if (reader.selectName(RESPONSE_NAMES) == 0) {
        // Both the list and each element may be null. For example, JSON null gives a null list,
        // and [null, {…}] gives a two-item list whose first item is null. obj() wraps each element
        // object around LogoSymbolAdapter.
        addonInstruments =
            LogoSymbolAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
      } else break
    }

    // If the key never appears, addonInstruments stays null rather than failing.
    return InvestmentAccountFragment.Portfolio(
      addonInstruments = addonInstruments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InvestmentAccountFragment.Portfolio,
  ) {
    writer.name("addonInstruments")
    LogoSymbolAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.addonInstruments)
  }
}
