/*
 * Maps the data object of the monthly statements query. Its statementsMonthly field is a required
 * list of items, each parsed by StatementsMonthlyItemAdapter.
 */
package app.graphql.adapter

import app.graphql.StatementsMonthlyQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object StatementsMonthlyAdapter : Adapter<StatementsMonthlyQuery.StatementsMonthlyData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatementsMonthlyQuery.StatementsMonthlyData {
    var statementsMonthly: List<StatementsMonthlyQuery.StatementsMonthlyItem>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers each item so StatementsMonthlyItemAdapter can rewind inside it. There
        // is no nullable() wrapper here, so the list and its items are read as non-null.
        0 -> statementsMonthly = StatementsMonthlyItemAdapter.obj(
            true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key is absent the list stays null, and statementsMonthly!! throws.
    return StatementsMonthlyQuery.StatementsMonthlyData(
        statementsMonthly = statementsMonthly!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StatementsMonthlyQuery.StatementsMonthlyData
  ) {
    writer.name("statementsMonthly")
    StatementsMonthlyItemAdapter.obj(
        true).list().toJson(writer, customScalarAdapters, value.statementsMonthly)
  }

  private val RESPONSE_NAMES = listOf<String>(
    "statementsMonthly"
  )
}
