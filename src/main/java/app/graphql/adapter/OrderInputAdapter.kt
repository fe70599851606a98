/*
 * Serializes the variables of UpdateUserRecurringDepositMutation: a single input object written by
 * RecurringDepositFieldAdapter. Nothing is parsed back.
 */
package app.graphql.adapter

import app.adapters.RecurringDepositFieldAdapter
import app.graphql.UpdateUserRecurringDepositMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object OrderInputAdapter : Adapter<UpdateUserRecurringDepositMutation> {
  /**
   * Any attempt to read these variables from JSON throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserRecurringDepositMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateUserRecurringDepositMutation) {
    writer.name("input")
    // obj() puts the input fields in their own JSON object under the input key. Because nullable()
    // is not applied, input cannot be null.
    RecurringDepositFieldAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
