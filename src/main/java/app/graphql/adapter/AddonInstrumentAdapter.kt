/*
 * Reads and writes the data object of AddonInstrumentQuery, whose one field "addonInstrument"
 * passes in both directions through TypedItemAdapter inside a buffered ObjectAdapter.
 */
package app.graphql.adapter

import app.graphql.AddonInstrumentQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// region Model Adapters

internal object AddonInstrumentAdapter : Adapter<AddonInstrumentQuery.Data> {
  private val RESPONSE_NAMES = listOf("addonInstrument")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddonInstrumentQuery.Data {
    var addonInstrument: AddonInstrumentQuery.AddonInstrument? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> addonInstrument = ObjectAdapter(TypedItemAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the object never held "addonInstrument", the variable is still null here, and the
    // double-bang throws NullPointerException instead of building Data.
    return AddonInstrumentQuery.Data(addonInstrument!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AddonInstrumentQuery.Data) {
    writer.name("addonInstrument")
    // Only the name and value are written here. The caller must already have opened the enclosing
    // JSON object.
    ObjectAdapter(TypedItemAdapter, true).toJson(writer, customScalarAdapters, value.addonInstrument)
  }
}

// endregion
