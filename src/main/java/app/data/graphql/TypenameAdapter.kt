/*
 * Converts AggregatedPortfolioFragment2.AddonInstrumentWrapper to and from JSON. fromJson scans
 * the object for __typename, rewinds, and lets PositionAdapter parse the whole object into the
 * fragment. toJson writes __typename followed by PositionAdapter's fields at the same level, so
 * both halves describe a single JSON object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter : Adapter<AggregatedPortfolioFragment2.AddonInstrumentWrapper> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedPortfolioFragment2.AddonInstrumentWrapper {
      var typename: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind so the fragment adapter reads the same object again
      reader.rewind()
      // This must follow the rewind. Without it, PositionAdapter would start where the __typename
      // scan stopped and could miss fields that came before that point.
      val aggregatedAddonInstrumentFragment = PositionAdapter.fromJson(reader, customScalarAdapters)
      // typename!! throws NullPointerException if no __typename key was read.
      return AggregatedPortfolioFragment2.AddonInstrumentWrapper(
        __typename = typename!!,
        aggregatedAddonInstrumentFragment = aggregatedAddonInstrumentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggregatedPortfolioFragment2.AddonInstrumentWrapper
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its own field names, so no writer.name call precedes it.
      PositionAdapter.toJson(writer, customScalarAdapters, value.aggregatedAddonInstrumentFragment)
    }

    private val FIELD_NAMES = listOf("__typename")
}
