/*
 * Parses InvestmentAccountFragment.Aggregated in three steps: the loop reads "__typename", rewind
 * resets to the start of the object, and AggregatedDataAdapter reads the same object into an
 * AggregatedPortfolioFragment2. The pair forms the result. toJson writes "__typename" and then
 * lets AggregatedDataAdapter add the fields of investmentAccountAggregatedFragment to the same
 * object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A type adapter for [InvestmentAccountFragment.Aggregated].
 */
object TypenameLinkAdapter : Adapter<InvestmentAccountFragment.Aggregated> {
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestmentAccountFragment.Aggregated {
    var typename: String? = null
    // 0 is the only index in RESPONSE_NAMES; any other result from selectName stops reading "__typename".
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // Lets AggregatedDataAdapter read the current object from its first field, not from where the
    // typename loop stopped.
    reader.rewind()
    var fragment: AggregatedPortfolioFragment2 = AggregatedDataAdapter.fromJson(reader, customScalarAdapters)

    // Fails with NullPointerException if "__typename" never matched.
    return InvestmentAccountFragment.Aggregated(typename!!, fragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestmentAccountFragment.Aggregated) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    AggregatedDataAdapter.toJson(writer, customScalarAdapters, value.investmentAccountAggregatedFragment)
  }
}
