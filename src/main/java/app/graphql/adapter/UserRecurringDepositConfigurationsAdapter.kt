/*
 * Maps the user object of the recurring deposit configurations query, whose one field is an
 * optional list of configurations. RecurringDepositConfigurationAdapter parses and writes each
 * element through obj(true). That wrapper buffers the element so the adapter can rewind inside it.
 */
package app.graphql.adapter

import app.graphql.UserRecurringDepositConfigurationsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserRecurringDepositConfigurationsAdapter :
    Adapter<UserRecurringDepositConfigurationsQuery.User2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserRecurringDepositConfigurationsQuery.User2 {
    var userRecurringDepositConfigurations:
        List<UserRecurringDepositConfigurationsQuery.UserRecurringDepositConfiguration2>? = null
    // A missing key and a JSON null both leave the list null, while an empty array gives an empty
    // list.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> userRecurringDepositConfigurations =
            RecurringDepositConfigurationAdapter.obj(
            true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserRecurringDepositConfigurationsQuery.User2(
        userRecurringDepositConfigurations = userRecurringDepositConfigurations
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserRecurringDepositConfigurationsQuery.User2
  ) {
    writer.name("userRecurringDepositConfigurations")
    // Elements are written in the order the list holds them, and a null list is written as JSON
    // null.
    RecurringDepositConfigurationAdapter.obj(
        true).list().nullable().toJson(writer, customScalarAdapters,
        value.userRecurringDepositConfigurations)
  }

  private val RESPONSE_NAMES = listOf<String>(
    "userRecurringDepositConfigurations"
  )
}
