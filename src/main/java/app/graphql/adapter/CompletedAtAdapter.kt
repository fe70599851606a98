/*
 * Converts an account task node that carries only a nullable completedAt timestamp, turning it
 * between JSON and java.util.Date. The date format is not fixed here: both methods ask the passed
 * customScalarAdapters for the adapter registered under the date-time scalar type, then wrap it so
 * it accepts null.
 */
package app.graphql.adapter

import app.graphql.AccountTasksListCompletedDateQuery
import app.graphql.input.DateTimeScalars
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import java.util.Date

object CompletedAtAdapter : Adapter<AccountTasksListCompletedDateQuery.AccountTaskNode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AccountTasksListCompletedDateQuery.AccountTaskNode {
    // Stays null both when the key is missing and when the JSON value is null.
    var completedAt: Date? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Dates go through whatever adapter customScalarAdapters holds for DateTimeScalars.dateTimeType.
        // toJson uses the same lookup, so reading and writing share one date format.
        0 -> completedAt = customScalarAdapters.responseAdapterFor<Date>(
            DateTimeScalars.dateTimeType).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AccountTasksListCompletedDateQuery.AccountTaskNode(
        completedAt = completedAt
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AccountTasksListCompletedDateQuery.AccountTaskNode
  ) {
    writer.name("completedAt")
    // value.completedAt may be null; the nullable wrapper writes it as JSON null rather than
    // passing it to the date adapter.
    customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType).nullable().toJson(writer,
        customScalarAdapters, value.completedAt)
  }

  private val RESPONSE_NAMES = listOf<String>(
    "completedAt"
  )
}
