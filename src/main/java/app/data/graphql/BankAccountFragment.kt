/*
 * Holds a bank account's display and permission fields; only id is non-null, so every other field
 * may be absent.
 */
package app.data.graphql

import app.graphql.input.BankAccountStatusEnum

data class BankAccountFragment(
  val allowDeposit: Boolean?,
  val allowWithdrawal: Boolean?,
  val deletedAt: kotlin.String?,
  val displayAccountNumber: kotlin.String?,
  val gatewayWithdrawalFee: kotlin.String?,
  val id: kotlin.String,
  val logo: kotlin.String?,
  val name: kotlin.String?,
  val requireReauth: Boolean?,
  val status: BankAccountStatusEnum?,
  val transferMethod: kotlin.String?
)
