/*
 * Reads and writes AccountPerformanceFragment: a required money-weighted rate of return and a
 * required list of performance items. Each item is converted by TypenameWrapperAdapter inside a
 * buffered ObjectAdapter. Both fields are matched by name in any order while reading and written
 * in RESPONSE_NAMES order.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PerformanceAdapter : Adapter<AccountPerformanceFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("moneyWeightedRor", "performance")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AccountPerformanceFragment {
    var moneyWeightedRor: Double? = null
    var performance: List<AccountPerformanceFragment.Performance>? = null

    // Each selectName index follows RESPONSE_NAMES: 0 is moneyWeightedRor and 1 is performance;
    // any other result ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> moneyWeightedRor = DoubleAdapter.fromJson(reader, customScalarAdapters)
        // performance items are read through TypenameWrapperAdapter;
        // the list itself is required.
        1 -> performance = ListAdapter(ObjectAdapter(TypenameWrapperAdapter,
            true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If either field is absent from the JSON object, its !! throws a NullPointerException.
    return AccountPerformanceFragment(
        moneyWeightedRor = moneyWeightedRor!!,
        performance = performance!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AccountPerformanceFragment,
  ) {
    writer.name("moneyWeightedRor")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.moneyWeightedRor)
    writer.name("performance")
    ListAdapter(ObjectAdapter(TypenameWrapperAdapter,
        true)).toJson(writer, customScalarAdapters, value.performance)
  }
}
