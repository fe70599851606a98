/*
 * Writes UpdateUserRecurringDeposit as input JSON: a required id first, then amount,
 * depositInterval and bankAccountId only when Present. Reading throws.
 * RecurringDepositFieldAdapter nests this output inside its recurringDeposit object.
 */
package app.adapters

import app.graphql.input.UpdateUserRecurringDeposit
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DepositPlanInputAdapter : Adapter<UpdateUserRecurringDeposit> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserRecurringDeposit = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateUserRecurringDeposit
  ) {
    writer.name("id")
    // id is not Optional, so it leads every written object.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // optional fields are only written when a value is present
    if (value.amount is Optional.Present) {
      writer.name("amount")
      // amount is sent as a nullable string, not a number. Present(null) writes null, and Absent
      // omits the field.
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.amount)
    }
    if (value.depositInterval is Optional.Present) {
      writer.name("depositInterval")
      // depositInterval is wrapped in both NullableAdapter and PresentAdapter around DepositIntervalAdapter, unlike
      // the other optional fields.
      PresentAdapter(NullableAdapter(DepositIntervalAdapter)).toJson(writer, customScalarAdapters, value.depositInterval)
    }
    if (value.bankAccountId is Optional.Present) {
      writer.name("bankAccountId")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.bankAccountId)
    }
  }
}
