package app.data.graphql

import app.adapters.DepositIntervalAdapter
import app.graphql.input.DateTimeScalars
import app.graphql.input.DepositInterval
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import java.util.Date

/**
 * Every field is optional. A key missing from the response leaves its value null, and no field
 * here throws when it is absent.
 */
object DepositAccountAdapter : b_2<UserRecurringDepositConfigurationFragment> {
    override fun a(reader: f_2, customScalarAdapters: p_2): UserRecurringDepositConfigurationFragment {
        var amount: Double? = null
        var bankAccountId: String? = null
        var createdAt: Date? = null
        var deactivatedAt: Date? = null
        var deletedAt: Date? = null
        var depositInterval: DepositInterval? = null
        var id: String? = null
        var scheduledAt: Date? = null
        var updatedAt: Date? = null
        var userId: String? = null

        // Branch numbers follow RESPONSE_NAMES order (0 = amount, 9 = userId). A new name needs a
        // matching branch at the same position, or later values land in the wrong field.
        while (true) {
            when (reader.h1(RESPONSE_NAMES)) {
                // amount is read as a Double here, while ReferralHistoryFragment reads its amount
                // as a String.
                0 -> amount = d_2.j.a(reader, customScalarAdapters)
                1 -> bankAccountId = d_2.i.a(reader, customScalarAdapters)
                2 -> createdAt = d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType))
                    .a(reader, customScalarAdapters)
                3 -> deactivatedAt = d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType))
                    .a(reader, customScalarAdapters)
                4 -> deletedAt = d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType))
                    .a(reader, customScalarAdapters)
                5 -> depositInterval = d_2.b(DepositIntervalAdapter)
                    .a(reader, customScalarAdapters)
                // The response key "id" is stored as recordId. The writer maps it back to "id".
                6 -> id = d_2.i.a(reader, customScalarAdapters)
                7 -> scheduledAt = d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType))
                    .a(reader, customScalarAdapters)
                8 -> updatedAt = d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType))
                    .a(reader, customScalarAdapters)
                9 -> userId = d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // No field is force-unwrapped, so an empty object yields a fragment with all ten fields
        // null.
        return UserRecurringDepositConfigurationFragment(
            amount = amount,
            bankAccountId = bankAccountId,
            createdAt = createdAt,
            deactivatedAt = deactivatedAt,
            deletedAt = deletedAt,
            depositInterval = depositInterval,
            recordId = id,
            scheduledAt = scheduledAt,
            updatedAt = updatedAt,
            userId = userId
        )
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: UserRecurringDepositConfigurationFragment) {
        writer.r0("amount")
        d_2.j.b(writer, customScalarAdapters, value.amount)
        writer.r0("bankAccountId")
        d_2.i.b(writer, customScalarAdapters, value.bankAccountId)
        writer.r0("createdAt")
        d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType))
            .b(writer, customScalarAdapters, value.createdAt)
        writer.r0("deactivatedAt")
        d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType))
            .b(writer, customScalarAdapters, value.deactivatedAt)
        writer.r0("deletedAt")
        d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType))
            .b(writer, customScalarAdapters, value.deletedAt)
        writer.r0("depositInterval")
        d_2.b(DepositIntervalAdapter)
            .b(writer, customScalarAdapters, value.depositInterval)
        // Written under "id" rather than recordId, so the key matches RESPONSE_NAMES when read
        // back.
        writer.r0("id")
        d_2.i.b(writer, customScalarAdapters, value.recordId)
        writer.r0("scheduledAt")
        d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType))
            .b(writer, customScalarAdapters, value.scheduledAt)
        writer.r0("updatedAt")
        d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType))
            .b(writer, customScalarAdapters, value.updatedAt)
        writer.r0("userId")
        d_2.i.b(writer, customScalarAdapters, value.userId)
    }

    private val RESPONSE_NAMES = listOf("amount", "bankAccountId", "createdAt", "deactivatedAt", "deletedAt", "depositInterval", "id", "scheduledAt", "updatedAt", "userId")
}
