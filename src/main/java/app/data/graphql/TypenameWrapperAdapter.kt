/*
 * Parses AccountPerformanceFragment.Performance by first reading "__typename", then rewinding so
 * PortfolioSummaryAdapter can read the same JSON object into a PerformanceFragment. The two values
 * form the result. toJson writes "__typename" and then lets PortfolioSummaryAdapter write the
 * fragment's fields into the same object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A type adapter for [AccountPerformanceFragment.Performance].
 */
object TypenameWrapperAdapter : Adapter<AccountPerformanceFragment.Performance> {
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountPerformanceFragment.Performance {
    var typename: String? = null
    // Stops as soon as selectName returns anything but 0, the only index in RESPONSE_NAMES.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // rewind goes back to the start of the current object, and PortfolioSummaryAdapter reads from
    // there rather than from where the loop stopped.
    reader.rewind()
    var performanceFragment: PerformanceFragment = PortfolioSummaryAdapter.fromJson(reader, customScalarAdapters)

    // Throws NullPointerException when no "__typename" was read.
    return AccountPerformanceFragment.Performance(typename!!, performanceFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountPerformanceFragment.Performance) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    PortfolioSummaryAdapter.toJson(writer, customScalarAdapters, value.performanceFragment)
  }
}
