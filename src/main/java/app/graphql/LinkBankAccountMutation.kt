package app.graphql

import app.data.graphql.BankAccountFragment
import app.data.graphql.ErrorFragment
import app.graphql.adapter.InputAdapter
import app.graphql.adapter.LinkBankAccountAdapter
import app.graphql.input.LinkBankAccountInput
import graphql.adapter.b0_2
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.g_2

/**
 * Mutation with one required input variable, written out by InputAdapter.
 */
class LinkBankAccountMutation(
  val input: LinkBankAccountInput
) : b0_2<LinkBankAccountMutation.Data> {
  // Writes the operation's variables
  override fun a(writer: g_2, customScalarAdapters: p_2) = InputAdapter.toJson(writer, customScalarAdapters, this)

  // Adapter that reads the response data
  override fun b(): b_2<Data> = d_2.d(LinkBankAccountAdapter, false)

  // GraphQL document text of the mutation
  override fun c(): String = queryText()

  /**
   * Identity rests on input alone, so two mutations with equal inputs are interchangeable;
   * hashCode below uses the same field.
   */
  override fun equals(other: Any?): Boolean {
    if(this===other) return true
    if(other !is LinkBankAccountMutation) return false
    if(input!=other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  override fun id(): String = "a8301153705b092c14355ad97dd275924d78f99038f70d3602aaedb8736dd7d1"

  override fun name(): String = "linkBankAccount"

  override fun toString(): String = "LinkBankAccountMutation(input=$input)"

  companion object {
    fun queryText(): String = "mutation linkBankAccount(\$input: LinkBankAccountInput!) { linkBankAccount(input: \$input) { bankAccount { __typename ...BankAccountFragment } errors { __typename ...ErrorFragment } } }  fragment BankAccountFragment on BankAccount { allowDeposit allowWithdrawal deletedAt displayAccountNumber gatewayWithdrawalFee id logo name requireReauth status transferMethod }  fragment ErrorFragment on Error { message path }"
  }

  data class Data(
    val linkBankAccount: LinkBankAccount
  ) : b0_2.a_2

  /**
   * Both fields are nullable, so a result may carry an account, errors, both or neither, and
   * callers must check each.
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
