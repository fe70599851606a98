/*
 * Describes the unlinkBankAccount GraphQL mutation, which sends an UnlinkBankAccountInput and
 * reads back the affected account or errors. serializeVariables passes this whole instance to
 * InputOnlyAdapter to write the variables, and adapter() wraps UnlinkBankAccountAdapter to parse
 * the reply into Data. The reply shape matches the link mutation: a nullable BankAccount and a
 * nullable Error list, each holding a __typename and its fragment data.
 */
package app.graphql

import app.data.graphql.BankAccountFragment
import app.data.graphql.ErrorFragment
import app.graphql.adapter.InputOnlyAdapter
import app.graphql.adapter.UnlinkBankAccountAdapter
import app.graphql.input.UnlinkBankAccountInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class UnlinkBankAccountMutation(
  val input: UnlinkBankAccountInput
) : Mutation<UnlinkBankAccountMutation.Data> {
  // Writes the operation's variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = InputOnlyAdapter.toJson(writer, customScalarAdapters, this)

  // Adapter that reads the response data
  override fun adapter(): Adapter<Data> = ObjectAdapter(UnlinkBankAccountAdapter, false)

  // GraphQL document text of the mutation
  override fun document(): String = queryText()

  /**
   * Two mutations are equal when they are the same object, or both UnlinkBankAccountMutation with
   * equal input; no other state takes part.
   */
  override fun equals(other: Any?): Boolean {
    if(this===other) return true
    if(other !is UnlinkBankAccountMutation) return false
    if(input!=other.input) return false
    return true
  }

  /**
   * Uses only input, so that it agrees with equals.
   */
  override fun hashCode(): Int = input.hashCode()

  override fun id(): String = "45d9189d3e139a75d5ae8ad7fef621a0c97776feb0288cbd24167db921bafb13"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  /**
   * Matches the operation name inside queryText(), not the class name.
   */
  override fun name(): String = "unlinkBankAccount"

  override fun toString(): String = "UnlinkBankAccountMutation(input=$input)"

  companion object {
    /**
     * The input variable is declared non-null, so serializeVariables must always write it; the
     * selection reuses the same BankAccountFragment and ErrorFragment definitions that are
     * appended after the operation.
     */
    fun queryText(): String = "mutation unlinkBankAccount(\$input: UnlinkBankAccountInput!) { unlinkBankAccount(input: \$input) { bankAccount { __typename ...BankAccountFragment } errors { __typename ...ErrorFragment } } }  fragment BankAccountFragment on BankAccount { allowDeposit allowWithdrawal deletedAt displayAccountNumber gatewayWithdrawalFee id logo name requireReauth status transferMethod }  fragment ErrorFragment on Error { message path }"
  }

  data class Data(
    val unlinkBankAccount: UnlinkBankAccount
  ) : Mutation.Data

  /**
   * Both fields are nullable, so a reply may hold an account, an error list, both or neither.
   */
  data class UnlinkBankAccount(
    val bankAccount: BankAccount?,
    val errors: List<Error>?
  )

  data class Error(
    val __typename: String,
    val errorFragment: ErrorFragment
  )

  data class BankAccount(
    val __typename: String,
    val bankAccountFragment: BankAccountFragment
  )
}
