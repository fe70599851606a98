/*
 * Serializes the single "symbol" variable of AddonInstrumentQuery as a string. Reading through
 * this adapter always throws IllegalStateException.
 */
package app.graphql.adapter

import app.graphql.AddonInstrumentQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// region Input adapters

internal object SymbolInputAdapter : Adapter<AddonInstrumentQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddonInstrumentQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AddonInstrumentQuery) {
    writer.name("symbol")
    // StringAdapter is the non-nullable string adapter, so symbol is written as a JSON string,
    // never as null.
    StringAdapter.toJson(writer, customScalarAdapters, value.symbol)
  }
}

// endregion
