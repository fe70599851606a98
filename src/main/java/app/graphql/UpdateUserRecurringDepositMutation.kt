package app.graphql

import app.data.graphql.UserRecurringDepositConfigurationFragment
import app.graphql.adapter.OrderInputAdapter
import app.graphql.adapter.UpdateUserRecurringDepositAdapter
import app.graphql.input.UpdateUserRecurringDepositInput
import graphql.adapter.d

data class UpdateUserRecurringDepositMutation(
  val input: UpdateUserRecurringDepositInput
) : h8.b0_2<UpdateUserRecurringDepositMutation.Data> {
  override fun a(writer: l8.g_2, customScalarAdapters: h8.p_2) {
    OrderInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun b(): h8.b_2<Data> {
    return UpdateUserRecurringDepositAdapter.d()
  }

  override fun c(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Both levels are nullable, matching the document, where the mutation result and its
   * userRecurringDeposit may each be absent.
   */
  data class Data(
    val updateUserRecurringDeposit: UpdateUserRecurringDeposit?
  ) : h8.b0_2.a_2

  data class UpdateUserRecurringDeposit(
    val userRecurringDeposit: UserRecurringDeposit?
  )

  /**
   * __typename is kept beside the fragment because the document requests it explicitly alongside
   * ...UserRecurringDepositConfigurationFragment.
   */
  data class UserRecurringDeposit(
    val __typename: String,
    val userRecurringDepositConfigurationFragment: UserRecurringDepositConfigurationFragment
  )

  companion object {
    /**
     * The lower-case first letter is kept because this must equal the operation name written in
     * OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "updateUserRecurringDeposit"

    const val OPERATION_ID: String =
        "a81bacd801e61e73db4a827ad8ba2d73588c414e718ef8cdd7fcae8f9b5a1cd2"

    val OPERATION_DOCUMENT: String
      get() =
        """mutation updateUserRecurringDeposit(${'$'}input: UpdateUserRecurringDepositInput!) { updateUserRecurringDeposit(input: ${'$'}input) { userRecurringDeposit { __typename ...UserRecurringDepositConfigurationFragment } } }  fragment UserRecurringDepositConfigurationFragment on UserRecurringDepositConfiguration { amount bankAccountId createdAt deactivatedAt deletedAt depositInterval id scheduledAt updatedAt userId }"""
  }
}
