/*
 * Serializes the variables of DeleteUserRecurringDepositMutation by writing its input value under
 * the key "input" as a nested object through IdInputAdapter2; there is no reading path.
 */
package app.graphql.adapter

import app.adapters.IdInputAdapter2
import app.graphql.DeleteUserRecurringDepositMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Write-only: fromJson() always throws IllegalStateException, so this object can only write
 * DeleteUserRecurringDepositMutation as its "input" field.
 */
object LoginInputAdapter : Adapter<DeleteUserRecurringDepositMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteUserRecurringDepositMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteUserRecurringDepositMutation,
  ) {
    // Writes only the key, so the caller must already have opened the variables object and must
    // close it afterwards.
    writer.name("input")
    ObjectAdapter(IdInputAdapter2, false).toJson(writer, customScalarAdapters, value.input)
  }
}
