/*
 * Describes the Apollo mutation that deletes a recurring deposit and reads back that deposit's
 * configuration. It supplies the operation text, name and id, writes its single input variable,
 * and parses the response through the adapter from adapter(). The result nests the same
 * configuration fragment as the create mutation. The payload and the deposit inside it are both
 * nullable, so an empty result arrives as nulls rather than as an exception.
 */
package app.graphql

import app.data.graphql.UserRecurringDepositConfigurationFragment
import app.graphql.adapter.DeleteUserRecurringDepositAdapter
import app.graphql.adapter.LoginInputAdapter
import app.graphql.input.DeleteUserRecurringDepositInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Deletes one of the user's recurring deposits and returns its configuration.
 */
data class DeleteUserRecurringDepositMutation(
  val input: DeleteUserRecurringDepositInput
) : Mutation<DeleteUserRecurringDepositMutation.Data> {
  /**
   * A fixed id for the operation that Apollo can send instead of the document text when persisted
   * queries are used.
   */
  override fun id(): String = "16f98a861d67f82a5829f15eb0c2627374608e67402963ed5b2d8268fe0f7c9f"

  override fun document(): String = DOCUMENT

  override fun name(): String = "DeleteUserRecurringDeposit"

  /**
   * The root of the result is the "data" field of type Mutation, which is where the normalized
   * cache begins.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // LoginInputAdapter writes the variables for this operation; it receives the whole operation
    // object and reads the input from it.
    LoginInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() turns the data adapter into one that reads the nested JSON object.
   */
  override fun adapter(): Adapter<Data> = DeleteUserRecurringDepositAdapter.obj()

  data class Data(
    val deleteUserRecurringDeposit: DeleteUserRecurringDeposit?
  ) : Mutation.Data

  data class DeleteUserRecurringDeposit(
    val userRecurringDeposit: UserRecurringDeposit?
  )

  /**
   * Pairs the concrete __typename with the fragment's fields; the selection in DOCUMENT decides
   * which fields those are.
   */
  data class UserRecurringDeposit(
    val __typename: String,
    val userRecurringDepositConfigurationFragment: UserRecurringDepositConfigurationFragment
  )

  companion object {
    /**
     * The operation and the fragment it spreads sit in one string, because a GraphQL document must
     * define every fragment that it uses.
     */
    const val DOCUMENT: String =
        "mutation DeleteUserRecurringDeposit(\$input: DeleteUserRecurringDepositInput!) { deleteUserRecurringDeposit(input: \$input) { userRecurringDeposit { __typename ...UserRecurringDepositConfigurationFragment } } }  fragment UserRecurringDepositConfigurationFragment on UserRecurringDepositConfiguration { amount bankAccountId createdAt deactivatedAt deletedAt depositInterval id scheduledAt updatedAt userId }"
  }
}
