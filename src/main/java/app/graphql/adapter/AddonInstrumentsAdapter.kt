/*
 * Parses the query's data object, whose only handled field is addonInstruments, a required list
 * whose items each go through AddonInstrumentFragmentAdapter. toJson writes the same field with
 * the same nested adapter chain. The true flag on ObjectAdapter is what lets the item adapter
 * rewind within each element.
 */
package app.graphql.adapter

import app.graphql.AddonInstrumentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AddonInstrumentsAdapter : Adapter<AddonInstrumentsQuery.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddonInstrumentsQuery.Data {
    var _addonInstruments: List<AddonInstrumentsQuery.AddonInstrument>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // No NullableAdapter wraps this list, and if the field never appears, _addonInstruments
        // stays null and the !! below throws NullPointerException.
        0 -> _addonInstruments = ListAdapter(ObjectAdapter(AddonInstrumentFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AddonInstrumentsQuery.Data(
      addonInstruments = _addonInstruments!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddonInstrumentsQuery.Data) {
    writer.name("addonInstruments")
    // This chain must stay identical to the one in fromJson so that written data reads back in the
    // same shape.
    ListAdapter(ObjectAdapter(AddonInstrumentFragmentAdapter, true)).toJson(writer, customScalarAdapters, value.addonInstruments)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "addonInstruments"
  )
}
