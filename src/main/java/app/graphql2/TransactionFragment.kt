/*
 * Holds one transaction's fields, filled by TransactionFragmentAdapter; criteria alone may be
 * null.
 */
package app.graphql2

import app.graphql.types.TransactionStatus
import java.util.Date

data class TransactionFragment(
  val amount: String,
  val createdAt: Date,
  val criteria: String?,
  val iconImageUrl: String,
  val id: String,
  val source: String,
  val status: TransactionStatus,
  val title: String,
  val updatedAt: Date
)
