/*
 * Converts AggregatedPortfolioFragment2.CorePortfolioWrapper to and from one JSON object that
 * holds both __typename and the fields of a PortfolioSummaryAdapter2 fragment. fromJson reads
 * __typename, rewinds, then hands the whole object to that adapter, and toJson writes the two
 * parts one after the other.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AlteFenResponseAdapter3 : Adapter<AggregatedPortfolioFragment2.CorePortfolioWrapper> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
      AggregatedPortfolioFragment2.CorePortfolioWrapper {
    // Stays null unless the object has a __typename key, and then the !! below throws, so the key
    // is required.
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter reads it again
    reader.rewind()

    // Reading starts again from the beginning of the object, so the reader passed in must support
    // rewind.
    val aggregatedCorePortfolioFragment = PortfolioSummaryAdapter2.fromJson(reader, customScalarAdapters)

    return AggregatedPortfolioFragment2.CorePortfolioWrapper(
        __typename = typename!!,
        aggregatedCorePortfolioFragment = aggregatedCorePortfolioFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AggregatedPortfolioFragment2.CorePortfolioWrapper
  ) {
    // Writes into the object the caller already opened, and the fragment's keys follow in that
    // same object rather than in a nested one.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PortfolioSummaryAdapter2.toJson(writer, customScalarAdapters, value.aggregatedCorePortfolioFragment)
  }

  private val RESPONSE_KEYS = listOf(
      "__typename",
  )
}
