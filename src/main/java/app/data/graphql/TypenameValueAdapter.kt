package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A type adapter for [FullAddonInstrumentFragment.Fundamentals].
 */
object TypenameValueAdapter : Adapter<FullAddonInstrumentFragment.Fundamentals> {
  /**
   * Index 0 is "__typename", the only entry in RESPONSE_NAMES; the loop ends on any other result
   * from selectName and keeps the last value read.
   */
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullAddonInstrumentFragment.Fundamentals {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    reader.rewind()
    var instrumentFundamentalsFragment: InstrumentFundamentalsFragment = StockInfoFragmentAdapter.fromJson(reader, customScalarAdapters)

    // Throws NullPointerException when selectName never returned 0, leaving typename null.
    return FullAddonInstrumentFragment.Fundamentals(typename!!, instrumentFundamentalsFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FullAddonInstrumentFragment.Fundamentals) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    StockInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.instrumentFundamentalsFragment)
  }
}
