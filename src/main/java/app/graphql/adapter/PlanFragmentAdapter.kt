/*
 * Maps the UserRecurringDeposit returned by DeleteUserRecurringDepositMutation. It holds a
 * __typename plus a recurring deposit configuration fragment whose fields sit in the same JSON
 * object. fromJson reads __typename, rewinds, and lets DepositAccountAdapter parse the whole
 * object. toJson writes __typename and then the fragment's fields inline. The reader must support
 * rewind.
 */
package app.graphql.adapter

import app.data.graphql.DepositAccountAdapter
import app.graphql.DeleteUserRecurringDepositMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PlanFragmentAdapter : Adapter<DeleteUserRecurringDepositMutation.UserRecurringDeposit> {
  private val fieldNames: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserRecurringDepositMutation.UserRecurringDeposit {
    var typename: String? = null
    while (true) {
      when(reader.selectName(fieldNames)) {
        // Only index 0, __typename, is kept. Any other selectName result ends this first pass,
        // leaving the rest to the fragment.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the object from the start
    reader.rewind()
    // DepositAccountAdapter reads the same object again from its first field. Its fields belong to
    // this object rather than sitting under a key of their own.
    val userRecurringDepositConfigurationFragment = DepositAccountAdapter.fromJson(reader,
        customScalarAdapters)
    // A missing __typename makes the !! throw, so that field is required even though the fragment
    // parse has already succeeded.
    val typename_ = typename!!
    return DeleteUserRecurringDepositMutation.UserRecurringDeposit(
      __typename = typename_,
      userRecurringDepositConfigurationFragment = userRecurringDepositConfigurationFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteUserRecurringDepositMutation.UserRecurringDeposit) {
    // __typename goes first, and then the fragment appends its own fields to the same open object.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    DepositAccountAdapter.toJson(writer, customScalarAdapters,
        value.userRecurringDepositConfigurationFragment)
  }
}
