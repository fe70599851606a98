/*
 * Parses a user recurring deposit object in two passes: first it scans for __typename, then it
 * rewinds and lets DepositAccountAdapter read the fragment fields from the same object. Writing
 * mirrors this by emitting __typename and then the fragment's fields flat in the same object, not
 * nested under a name.
 */
package app.graphql.adapter

import app.data.graphql.DepositAccountAdapter
import app.graphql.CreateUserRecurringDepositMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DepositNodeAdapter : Adapter<CreateUserRecurringDepositMutation.UserRecurringDeposit> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CreateUserRecurringDepositMutation.UserRecurringDeposit {
        var __typename: String? = null
        // Only __typename is picked out here; the loop stops at the first selectName result other
        // than 0, leaving the rest for the fragment pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment is read from the start of the same object
        reader.rewind()

        // Runs after the rewind, so the reader must be able to go back, such as the map-backed one
        // ObjectAdapter creates with its buffered flag set; a streaming reader throws on rewind.
        val depositAccountFragment = DepositAccountAdapter.fromJson(reader, customScalarAdapters)
        // The __typename!! below throws a NullPointerException when the object had no __typename.
        return CreateUserRecurringDepositMutation.UserRecurringDeposit(
            __typename!!,
            depositAccountFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateUserRecurringDepositMutation.UserRecurringDeposit,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        DepositAccountAdapter.toJson(writer, customScalarAdapters, value.userRecurringDepositConfigurationFragment)
    }
}
