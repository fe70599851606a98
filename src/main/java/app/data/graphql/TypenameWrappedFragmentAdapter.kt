/*
 * Reads and writes an equity position wrapper: a __typename plus a fragment that HoldingAdapter
 * reads from the same JSON object. fromJson() picks out __typename in one pass, then rewinds so
 * HoldingAdapter can read every field again. toJson() writes __typename followed by
 * HoldingAdapter's fields, with no nested object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see [AggregatedCorePortfolioFragment.EquityPosition]
 */
object TypenameWrappedFragmentAdapter : Adapter<AggregatedCorePortfolioFragment.EquityPosition> {
  private val FIELD_NAMES = listOf("__typename")

  @Suppress("ControlFlowWithEmptyBody")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AggregatedCorePortfolioFragment.EquityPosition {
    var typename: kotlin.String? = null

    while (reader.selectName(FIELD_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // Without rewind(), HoldingAdapter would start at the end of the object and find none of its
    // fields.
    reader.rewind()
    val equityPositionFragment = HoldingAdapter.fromJson(reader, customScalarAdapters)
    return AggregatedCorePortfolioFragment.EquityPosition(
      __typename = typename!!,
      equityPositionFragment = equityPositionFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: AggregatedCorePortfolioFragment.EquityPosition) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    HoldingAdapter.toJson(writer, customScalarAdapters, value.equityPositionFragment)
  }
}
