/*
 * Describes the linkBankAccount GraphQL mutation, which sends a LinkBankAccountInput and reads
 * back the linked account or errors. serializeVariables hands this whole instance to InputAdapter
 * to write the variables, and adapter() wraps LinkBankAccountAdapter to parse the reply into Data.
 * The reply carries a nullable BankAccount and a nullable Error list, each holding a __typename
 * and its fragment data.
 */
package app.graphql

import app.data.graphql.BankAccountFragment
import app.data.graphql.ErrorFragment
import app.graphql.adapter.InputAdapter
import app.graphql.adapter.LinkBankAccountAdapter
import app.graphql.input.LinkBankAccountInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class LinkBankAccountMutation(
  val input: LinkBankAccountInput
) : Mutation<LinkBankAccountMutation.Data> {
  // Writes the operation's variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = InputAdapter.toJson(writer, customScalarAdapters, this)

  // Adapter that reads the response data
  override fun adapter(): Adapter<Data> = ObjectAdapter(LinkBankAccountAdapter, false)

  // GraphQL document text of the mutation
  override fun document(): String = queryText()

  /**
   * Two mutations are equal when they are the same object, or both LinkBankAccountMutation with
   * equal input; no other state takes part.
   */
  override fun equals(other: Any?): Boolean {
    if(this===other) return true
    if(other !is LinkBankAccountMutation) return false
    if(input!=other.input) return false
    return true
  }

  /**
   * Uses only input, so that it agrees with equals.
   */
  override fun hashCode(): Int = input.hashCode()

  override fun id(): String = "a8301153705b092c14355ad97dd275924d78f99038f70d3602aaedb8736dd7d1"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  /**
   * Matches the operation name inside queryText(), not the class name.
   */
  override fun name(): String = "linkBankAccount"

  override fun toString(): String = "LinkBankAccountMutation(input=$input)"

  companion object {
    /**
     * The input variable is declared non-null, so serializeVariables must always write it;
     * BankAccountFragment and ErrorFragment are defined after the operation in the same string.
     */
    fun queryText(): String = "mutation linkBankAccount(\$input: LinkBankAccountInput!) { linkBankAccount(input: \$input) { bankAccount { __typename ...BankAccountFragment } errors { __typename ...ErrorFragment } } }  fragment BankAccountFragment on BankAccount { allowDeposit allowWithdrawal deletedAt displayAccountNumber gatewayWithdrawalFee id logo name requireReauth status transferMethod }  fragment ErrorFragment on Error { message path }"
  }

  data class Data(
    val linkBankAccount: LinkBankAccount
  ) : Mutation.Data

  /**
   * Both fields are nullable, so a reply may hold an account, an error list, both or neither.
   */
  data class LinkBankAccount(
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
