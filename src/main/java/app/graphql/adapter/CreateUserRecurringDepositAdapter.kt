/*
 * Maps the data object returned by the create-recurring-deposit mutation. Its single
 * createUserRecurringDeposit field is parsed and serialized by RecurringDepositQueryAdapter. obj()
 * supplies the enclosing braces, and nullable() turns a JSON null into a Kotlin null.
 */
package app.graphql.adapter

import app.graphql.CreateUserRecurringDepositMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CreateUserRecurringDepositAdapter :
    Adapter<CreateUserRecurringDepositMutation.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateUserRecurringDepositMutation.Data {
    var createUserRecurringDeposit:
        CreateUserRecurringDepositMutation.CreateUserRecurringDeposit? = null
    // Any result from selectName other than 0 stops the loop. A response without the field yields
    // data with a null deposit rather than an error.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> createUserRecurringDeposit = RecurringDepositQueryAdapter.obj().nullable().fromJson(
            reader, customScalarAdapters)
        else -> break
      }
    }
    return CreateUserRecurringDepositMutation.Data(
        createUserRecurringDeposit = createUserRecurringDeposit
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateUserRecurringDepositMutation.Data
  ) {
    writer.name("createUserRecurringDeposit")
    RecurringDepositQueryAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.createUserRecurringDeposit)
  }

  /**
   * The position of each name here is the number its when branch in fromJson tests for.
   */
  private val RESPONSE_NAMES = listOf<String>(
    "createUserRecurringDeposit"
  )
}
