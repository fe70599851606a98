/*
 * Reads and writes an AddonInstrument whose __typename and instrument fields sit in one flat JSON
 * object. fromJson first scans for __typename, then rewinds and hands the same object to
 * InstitutionAdapter for the remaining fields. toJson writes __typename and lets
 * InstitutionAdapter append its four fields after it.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ItemNodeAdapter : Adapter<AggregatedAddonInstrumentFragment.AddonInstrument> {
  private val keys = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AggregatedAddonInstrumentFragment.AddonInstrument {
    var typename: String? = null

    while (true) {
      when (reader.selectName(keys)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // rewind() returns to the start of the object, so fields passed over while looking for
    // __typename are still read by InstitutionAdapter.
    reader.rewind()
    val partialAddonInstrumentFragment =
        InstitutionAdapter.fromJson(reader, customScalarAdapters)

    return AggregatedAddonInstrumentFragment.AddonInstrument(
      __typename = typename!!,
      partialAddonInstrumentFragment = partialAddonInstrumentFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AggregatedAddonInstrumentFragment.AddonInstrument,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    InstitutionAdapter.toJson(writer, customScalarAdapters, value.partialAddonInstrumentFragment)
  }
}
