package app.graphql.adapter

import app.graphql.StatementURLQuery
import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

/**
 * statementUrl is required. If the field never appears before the loop ends, the !! below throws
 * NullPointerException.
 */
object StatementUrlAdapter : Adapter<StatementURLQuery.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatementURLQuery.Data {
    var _statementUrl: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _statementUrl = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return StatementURLQuery.Data(
      statementUrl = _statementUrl!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatementURLQuery.Data) {
    // Written under the same name that fromJson looks up in RESPONSE_NAMES.
    writer.name("statementUrl")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.statementUrl)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "statementUrl"
  )
}
