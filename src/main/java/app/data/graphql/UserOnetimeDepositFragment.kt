/*
 * Immutable one-time deposit record in which only criteria may be null. The amount stays a String
 * and the timestamps are Dates.
 */
package app.data.graphql

import app.graphql.input.TransactionStatusEnum
import java.util.Date

data class UserOnetimeDepositFragment(
  val amount: String,
  val createdAt: Date,
  val criteria: String?,
  val iconImageUrl: String,
  val id: String,
  val source: String,
  val status: TransactionStatusEnum,
  val title: String,
  val updatedAt: Date,
)
