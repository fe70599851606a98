/*
 * Immutable holder for a recurring deposit configuration. Every one of its ten fields, including
 * amount, id and all dates, may be null.
 */
package app.data.graphql

import app.graphql.input.DepositInterval
import java.util.Date

data class UserRecurringDepositConfigurationFragment(
 val amount: Double?,
 val bankAccountId: String?,
 val createdAt: Date?,
 val deactivatedAt: Date?,
 val deletedAt: Date?,
 val depositInterval: DepositInterval?,
 val id: String?,
 val scheduledAt: Date?,
 val updatedAt: Date?,
 val userId: String?
)
