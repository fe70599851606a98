/*
 * Holds one transaction's display and status data: an amount string, timestamps, an icon URL, a
 * source, a status enum, and optional criteria, explainer, tag and subtag.
 */
package app.data.graphql

import app.graphql.input.TransactionStatusEnum
import java.util.Date

data class TransactionFragment(
  val amount: String,
  val createdAt: Date,
  val criteria: String?,
  val iconImageUrl: String,
  val id: String,
  val source: String,
  val status: TransactionStatusEnum,
  val explainer: String?,
  val tag: String?,
  val subtag: String?,
  val title: String,
  val updatedAt: Date,
)
