/*
 * Describes the Apollo mutation that creates a recurring deposit: the operation text, its name and
 * id, how its one input variable is written, and the Data classes the response is read into. The
 * Apollo runtime calls serializeVariables to build the request body and adapter() to turn the
 * returned JSON into Data. Each level of the result may be null, so callers unwrap
 * createUserRecurringDeposit and userRecurringDeposit before reaching the configuration.
 */
package app.graphql

import app.data.graphql.UserRecurringDepositConfigurationFragment
import app.graphql.adapter.CreateUserRecurringDepositAdapter
import app.graphql.adapter.DepositInputAdapter
import app.graphql.input.CreateUserRecurringDepositInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Sets up one of the user's recurring deposits and returns its configuration.
 */
data class CreateUserRecurringDepositMutation(
  val input: CreateUserRecurringDepositInput
) : Mutation<CreateUserRecurringDepositMutation.Data> {
  /**
   * A fixed operation id that Apollo can send instead of the DOCUMENT text when persisted queries
   * are in use.
   */
  override fun id(): String = "7dcb328eb277da99b2a431e365e6b7f67104e1bdf4f066b0af2c2573d5eadcbc"

  override fun document(): String = DOCUMENT

  override fun name(): String = "CreateUserRecurringDeposit"

  /**
   * Names the response root "data" with the Mutation type; Apollo's normalized cache starts
   * walking the result from this field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole operation, not just input, to DepositInputAdapter, which writes the
    // variables object.
    DepositInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the adapter so it reads the JSON object under "data".
   */
  override fun adapter(): Adapter<Data> = CreateUserRecurringDepositAdapter.obj()

  data class Data(
    val createUserRecurringDeposit: CreateUserRecurringDeposit?
  ) : Mutation.Data

  data class CreateUserRecurringDeposit(
    val userRecurringDeposit: UserRecurringDeposit?
  )

  /**
   * __typename comes back beside the fragment fields; the fragment object holds the configuration
   * fields that DOCUMENT's fragment definition selects.
   */
  data class UserRecurringDeposit(
    val __typename: String,
    val userRecurringDepositConfigurationFragment: UserRecurringDepositConfigurationFragment
  )

  companion object {
    /**
     * The fragment definition follows the operation in the same string because GraphQL requires
     * every spread fragment to be defined in the document that uses it.
     */
    const val DOCUMENT: String =
        "mutation CreateUserRecurringDeposit(\$input: CreateUserRecurringDepositInput!) { createUserRecurringDeposit(input: \$input) { userRecurringDeposit { __typename ...UserRecurringDepositConfigurationFragment } } }  fragment UserRecurringDepositConfigurationFragment on UserRecurringDepositConfiguration { amount bankAccountId createdAt deactivatedAt deletedAt depositInterval id scheduledAt updatedAt userId }"
  }
}
