/*
 * Defines the updateUserRecurringDeposit GraphQL mutation for Apollo Kotlin around one
 * UpdateUserRecurringDepositInput. OrderInputAdapter writes the variables from the mutation, and
 * UpdateRecurringDepositAdapter reads the reply into Data, then UpdateUserRecurringDeposit, then
 * UserRecurringDeposit. Each nullable level follows the selection in OPERATION_DOCUMENT. The
 * innermost object keeps the type name and a UserRecurringDepositConfigurationFragment holding the
 * fields the document selects, such as amount, depositInterval and scheduledAt.
 */
package app.graphql

import app.data.graphql.UserRecurringDepositConfigurationFragment
import app.graphql.adapter.OrderInputAdapter
import app.graphql.adapter.UpdateRecurringDepositAdapter
import app.graphql.input.UpdateUserRecurringDepositInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class UpdateUserRecurringDepositMutation(
  val input: UpdateUserRecurringDepositInput
) : Mutation<UpdateUserRecurringDepositMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    OrderInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> {
    return UpdateRecurringDepositAdapter.obj()
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): String = OPERATION_NAME

  data class Data(
    val updateUserRecurringDeposit: UpdateUserRecurringDeposit?
  ) : Mutation.Data

  data class UpdateUserRecurringDeposit(
    val userRecurringDeposit: UserRecurringDeposit?
  )

  data class UserRecurringDeposit(
    val __typename: String,
    val userRecurringDepositConfigurationFragment: UserRecurringDepositConfigurationFragment
  )

  companion object {
    /**
     * The name starts in lower case to match the operation name written in OPERATION_DOCUMENT, and
     * name() returns it.
     */
    const val OPERATION_NAME: String = "updateUserRecurringDeposit"

    const val OPERATION_ID: String =
        "a81bacd801e61e73db4a827ad8ba2d73588c414e718ef8cdd7fcae8f9b5a1cd2"

    val OPERATION_DOCUMENT: String
      get() =
        """mutation updateUserRecurringDeposit(${'$'}input: UpdateUserRecurringDepositInput!) { updateUserRecurringDeposit(input: ${'$'}input) { userRecurringDeposit { __typename ...UserRecurringDepositConfigurationFragment } } }  fragment UserRecurringDepositConfigurationFragment on UserRecurringDepositConfiguration { amount bankAccountId createdAt deactivatedAt deletedAt depositInterval id scheduledAt updatedAt userId }"""
  }
}
