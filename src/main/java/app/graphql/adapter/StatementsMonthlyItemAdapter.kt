/*
 * Converts one monthly statement item into a typename plus a statement fragment that
 * FileInfoAdapter reads from the same JSON object. fromJson reads __typename, rewinds to the
 * object's start for the fragment adapter, then combines both values. toJson writes __typename and
 * then the fragment's fields.
 */
package app.graphql.adapter

import app.data.graphql.FileInfoAdapter
import app.graphql.StatementsMonthlyQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StatementsMonthlyItemAdapter :
    Adapter<StatementsMonthlyQuery.StatementsMonthlyItem> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatementsMonthlyQuery.StatementsMonthlyItem {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment adapter reads the same object again from its start
    reader.rewind()
    // The Kotlin property is named typename, but the JSON key stays __typename in both directions.
    val statementFragment = FileInfoAdapter.fromJson(reader, customScalarAdapters)
    // typename!! throws when no __typename key was read. StatementsMonthlyAdapter reaches this
    // code through obj(true), which gives the rewindable reader used above.
    return StatementsMonthlyQuery.StatementsMonthlyItem(
        typename = typename!!,
        statementFragment = statementFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StatementsMonthlyQuery.StatementsMonthlyItem
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    FileInfoAdapter.toJson(writer, customScalarAdapters, value.statementFragment)
  }

  private val RESPONSE_NAMES = listOf<String>(
    "__typename"
  )
}
