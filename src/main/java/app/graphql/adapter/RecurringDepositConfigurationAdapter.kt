/*
 * Handles one recurring deposit configuration of the user-configurations query as a __typename
 * string plus a fragment. DepositAccountAdapter reads and writes the fragment's fields from the
 * same JSON object. fromJson takes __typename first, rewinds, and lets the fragment adapter parse
 * the object again from its start. toJson writes __typename before the fragment fields.
 */
package app.graphql.adapter

import app.data.graphql.DepositAccountAdapter
import app.graphql.UserRecurringDepositConfigurationsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RecurringDepositConfigurationAdapter :
    Adapter<UserRecurringDepositConfigurationsQuery.UserRecurringDepositConfiguration2> {
  /**
   * rewind needs a reader that can return to the object's start.
   * UserRecurringDepositConfigurationsAdapter wraps this adapter with obj(true), which supplies
   * such a buffered reader.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserRecurringDepositConfigurationsQuery.UserRecurringDepositConfiguration2 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment adapter reads the same object again from its start
    reader.rewind()
    val userRecurringDepositConfigurationFragment =
        DepositAccountAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename makes typename!! throw a NullPointerException before the configuration
    // is built.
    return UserRecurringDepositConfigurationsQuery.UserRecurringDepositConfiguration2(
        __typename = typename!!,
        userRecurringDepositConfigurationFragment =
            userRecurringDepositConfigurationFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserRecurringDepositConfigurationsQuery.UserRecurringDepositConfiguration2
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    DepositAccountAdapter.toJson(writer, customScalarAdapters,
        value.userRecurringDepositConfigurationFragment)
  }

  private val RESPONSE_NAMES = listOf<String>(
    "__typename"
  )
}
