/*
 * Converts between a JSON object and an AggregatedCorePortfolioFragment. The fragment holds a list
 * of equity positions, a name, a status enum and five numbers. fromJson fills a nullable local for
 * each recognised key and then requires all of them. toJson writes the eight keys in FIELD_NAMES
 * order into an object the caller has already opened. Both directions build a fresh list adapter
 * for the equity positions on each call.
 */
package app.data.graphql

import app.graphql.input.AggregatedCorePortfolioStatusEnum
import app.adapters.IdScalarAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps an AggregatedCorePortfolioFragment; all eight fields are required.
 */
object PortfolioSummaryAdapter2 : Adapter<AggregatedCorePortfolioFragment> {
  /**
   * A name's position is its branch number in fromJson(), so keep the list and the when cases in step
   * when adding a field.
   */
  private val FIELD_NAMES: List<String> = run {
    val equityPositions = "equityPositions"
    val marketValue = "marketValue"
    val name = "name"
    val status = "status"
    val unrealizedDayPL = "unrealizedDayPL"
    val unrealizedDayPLPercent = "unrealizedDayPLPercent"
    val unrealizedPL = "unrealizedPL"
    val unrealizedPLPercent = "unrealizedPLPercent"
    listOf(equityPositions, marketValue, name, status, unrealizedDayPL, unrealizedDayPLPercent, unrealizedPL, unrealizedPLPercent)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedCorePortfolioFragment {
    // Locals start as null so the !! checks below can detect keys that never appeared.
    var equityPositions: List<AggregatedCorePortfolioFragment.EquityPosition>? = null
    var marketValue: Double? = null
    var name: String? = null
    var status: AggregatedCorePortfolioStatusEnum? = null
    var unrealizedDayPL: Double? = null
    var unrealizedDayPLPercent: Double? = null
    var unrealizedPL: Double? = null
    var unrealizedPLPercent: Double? = null
    loop@ while (true) {
      // Position 0 is an array. ListAdapter applies the ObjectAdapter to each element, and the
      // true flag makes ObjectAdapter buffer the element and handle its braces before
      // TypenameWrappedFragmentAdapter reads it.
      when (reader.selectName(FIELD_NAMES)) {
        // Each list element goes through TypenameWrappedFragmentAdapter; toJson() builds the same
        // composed adapter for writing.
        0 -> equityPositions = ListAdapter(ObjectAdapter(TypenameWrappedFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
        // marketValue and the four PL values are all read and written with ObjectAdapter.
        1 -> marketValue = DoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // status is an AggregatedCorePortfolioStatusEnum obtained through IdScalarAdapter, which
        // toJson also uses.
        3 -> status = IdScalarAdapter.fromJson(reader, customScalarAdapters)
        4 -> unrealizedDayPL = DoubleAdapter.fromJson(reader, customScalarAdapters)
        5 -> unrealizedDayPLPercent = DoubleAdapter.fromJson(reader, customScalarAdapters)
        6 -> unrealizedPL = DoubleAdapter.fromJson(reader, customScalarAdapters)
        7 -> unrealizedPLPercent = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // All eight fields are required. If equityPositions is present but marketValue is missing, the
    // second !! throws NullPointerException. An empty array still passes and gives an empty list.
    return AggregatedCorePortfolioFragment(
      equityPositions = equityPositions!!,
      marketValue = marketValue!!,
      name = name!!,
      status = status!!,
      unrealizedDayPL = unrealizedDayPL!!,
      unrealizedDayPLPercent = unrealizedDayPLPercent!!,
      unrealizedPL = unrealizedPL!!,
      unrealizedPLPercent = unrealizedPLPercent!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AggregatedCorePortfolioFragment) {
    writer.name("equityPositions")
    // Same ListAdapter and ObjectAdapter pairing as fromJson. Here ObjectAdapter opens and closes
    // each element's object, which this method does not do for the outer one.
    ListAdapter(ObjectAdapter(TypenameWrappedFragmentAdapter, true)).toJson(writer, customScalarAdapters, value.equityPositions)
    writer.name("marketValue")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.marketValue)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("status")
    IdScalarAdapter.toJson(writer, customScalarAdapters, value.status)
    writer.name("unrealizedDayPL")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.unrealizedDayPL)
    writer.name("unrealizedDayPLPercent")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.unrealizedDayPLPercent)
    writer.name("unrealizedPL")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.unrealizedPL)
    writer.name("unrealizedPLPercent")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.unrealizedPLPercent)
  }
}
