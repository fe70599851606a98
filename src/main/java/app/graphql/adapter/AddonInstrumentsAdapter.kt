package app.graphql.adapter

import app.graphql.AddonInstrumentsQuery
import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

/**
 * addonInstruments is a required list, not wrapped in nullable: an absent field makes the !!
 * throw, while an empty array gives an empty list.
 */
object AddonInstrumentsAdapter : Adapter<AddonInstrumentsQuery.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddonInstrumentsQuery.Data {
    var _addonInstruments: List<AddonInstrumentsQuery.AddonInstrument>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // AddonInstrumentFragmentAdapter rewinds the reader and is wrapped here with the true
        // flag.
        0 -> _addonInstruments = Adapters.list(Adapters.obj(AddonInstrumentFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AddonInstrumentsQuery.Data(
      addonInstruments = _addonInstruments!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddonInstrumentsQuery.Data) {
    writer.name("addonInstruments")
    Adapters.list(Adapters.obj(AddonInstrumentFragmentAdapter, true)).toJson(writer, customScalarAdapters, value.addonInstruments)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "addonInstruments"
  )
}
