/*
 * Converts the response object holding "addonInstrumentBar", a required list of bar objects, to
 * and from JSON. Each element goes to CandleAdapter, wrapped by obj() so the element object is
 * opened and closed, and by list() for the surrounding array.
 */
package app.graphql.adapter

import app.graphql.AddOnInstrumentBarDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

internal object AddonInstrumentBarAdapter : Adapter<AddOnInstrumentBarDataQuery.Data> {

  val RESPONSE_NAMES: List<String> = listOf("addonInstrumentBar")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddOnInstrumentBarDataQuery.Data {
    var addonInstrumentBar: List<AddOnInstrumentBarDataQuery.AddonInstrumentBar>? = null
    // selectName skips keys it does not know and returns -1 at the end of the object, which ends
    // the loop. If the key repeats, the later list replaces the earlier one.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      addonInstrumentBar = CandleAdapter.obj().list().fromJson(reader, customScalarAdapters)
    }
    // If "addonInstrumentBar" never appeared, the list is still null and !! throws a
    // NullPointerException.
    return AddOnInstrumentBarDataQuery.Data(addonInstrumentBar!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddOnInstrumentBarDataQuery.Data
  ) {
    writer.name("addonInstrumentBar")
    CandleAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.addonInstrumentBar)
  }
}
