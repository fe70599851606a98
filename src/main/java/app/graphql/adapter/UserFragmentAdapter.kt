/*
 * Maps the UserRecurringDeposit returned by UpdateUserRecurringDepositMutation. It holds a
 * __typename plus a recurring deposit configuration fragment sharing the same JSON object, the
 * same fragment PlanFragmentAdapter uses for deletion. fromJson reads __typename, rewinds, and
 * hands the object to DepositAccountAdapter. toJson writes __typename and then the fragment
 * inline. The reader must be rewindable.
 */
package app.graphql.adapter

import app.data.graphql.DepositAccountAdapter
import app.graphql.UpdateUserRecurringDepositMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UserFragmentAdapter : Adapter<UpdateUserRecurringDepositMutation.UserRecurringDeposit> {
  private val fieldNames: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateUserRecurringDepositMutation.UserRecurringDeposit {
    var typename: String? = null
    while (true) {
      when(reader.selectName(fieldNames)) {
        // Only __typename is read on this pass. The first other selectName result stops the loop.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the object from the start
    reader.rewind()
    // DepositAccountAdapter reparses the whole object from its start, because the fragment's
    // fields are siblings of __typename rather than a nested object.
    val userRecurringDepositConfigurationFragment = DepositAccountAdapter.fromJson(reader,
        customScalarAdapters)
    // The !! makes __typename required. Without it, parsing throws here after the fragment has
    // already been built.
    val typename_ = typename!!
    return UpdateUserRecurringDepositMutation.UserRecurringDeposit(
      __typename = typename_,
      userRecurringDepositConfigurationFragment = userRecurringDepositConfigurationFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateUserRecurringDepositMutation.UserRecurringDeposit) {
    // The fragment adds its fields directly after __typename inside the object the caller opened.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    DepositAccountAdapter.toJson(writer, customScalarAdapters,
        value.userRecurringDepositConfigurationFragment)
  }
}
