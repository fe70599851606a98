/*
 * Writes UpdateUserRecurringDepositInput as input JSON: an optional clientMutationId, then a
 * required recurringDeposit object produced by DepositPlanInputAdapter. Reading throws.
 */
package app.adapters

import app.graphql.input.UpdateUserRecurringDepositInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RecurringDepositFieldAdapter : Adapter<UpdateUserRecurringDepositInput> {
  /**
   * error() throws, so this adapter only writes.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserRecurringDepositInput = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateUserRecurringDepositInput
  ) {
    // optional fields are only written when a value is present
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
    }
    writer.name("recurringDeposit")
    // ObjectAdapter opens and closes the nested object around DepositPlanInputAdapter's fields,
    // which write no braces of their own. Passing false turns off buffering.
    ObjectAdapter(DepositPlanInputAdapter, false).toJson(writer, customScalarAdapters, value.recurringDeposit)
  }
}
