package app.adapters

import app.graphql.input.CreateUserRecurringDeposit
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Write-only adapter for the nested CreateUserRecurringDeposit; a always throws.
 */
object RecurringDepositInputAdapter : b_2<CreateUserRecurringDeposit> {
    override fun a(reader: f_2, customScalarAdapters: p_2): CreateUserRecurringDeposit = throw IllegalStateException("Input type used in output position")

    override fun b(writer: g_2, customScalarAdapters: p_2, value: CreateUserRecurringDeposit) {
        // amount and depositInterval are always written. depositInterval goes out as its rawValue
        // through DepositIntervalAdapter.
        writer.r0("amount")
        d_2.a.b(writer, customScalarAdapters, value.amount)
        writer.r0("depositInterval")
        DepositIntervalAdapter.b(writer, customScalarAdapters, value.depositInterval)
        // bankAccountId is the only optional field here. It is written last, and only when it is a
        // g0_2.c_2.
        if (value.bankAccountId is g0_2.c_2) {
            writer.r0("bankAccountId")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.bankAccountId)
        }
    }
}
