/*
 * Converts the top-level data object of the completed-date account tasks query to and from JSON;
 * the object holds one user field. fromJson scans the object's keys and hands the user value to
 * AccountTaskListsAdapter, wrapped as a nullable object. toJson writes that field through the same
 * wrapped adapter, so both directions agree on its shape.
 */
package app.graphql.adapter

import app.graphql.AccountTasksListCompletedDateQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AccountTasksDataAdapter : Adapter<AccountTasksListCompletedDateQuery.AccountTasksData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AccountTasksListCompletedDateQuery.AccountTasksData {
    var user: AccountTasksListCompletedDateQuery.AccountTasksUser? = null
    // An absent user key leaves user null, so a missing field and an explicit JSON null build the
    // same result.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> user = AccountTaskListsAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return AccountTasksListCompletedDateQuery.AccountTasksData(
        user = user
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AccountTasksListCompletedDateQuery.AccountTasksData
  ) {
    writer.name("user")
    AccountTaskListsAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.user)
  }

  private val RESPONSE_NAMES = listOf<String>(
    "user"
  )
}
