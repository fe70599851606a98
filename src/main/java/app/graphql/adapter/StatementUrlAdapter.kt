/*
 * Reads and writes the statement URL query's data object, which holds the single required string
 * statementUrl.
 */
package app.graphql.adapter

import app.graphql.StatementURLQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StatementUrlAdapter : Adapter<StatementURLQuery.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatementURLQuery.Data {
    var _statementUrl: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only index 0 is assigned; any other selectName result ends the loop.
        0 -> _statementUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing statementUrl makes the !! throw NullPointerException rather than returning a null
    // URL.
    return StatementURLQuery.Data(
      statementUrl = _statementUrl!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatementURLQuery.Data) {
    writer.name("statementUrl")
    // The value is written with the same name and StringAdapter that fromJson reads.
    StringAdapter.toJson(writer, customScalarAdapters, value.statementUrl)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "statementUrl"
  )
}
