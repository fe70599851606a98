package app.adapters

import app.graphql.input.CreateUserRecurringDepositInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Write-only adapter for CreateUserRecurringDepositInput; a always throws IllegalStateException.
 */
object RecurringDepositMutationInputAdapter : b_2<CreateUserRecurringDepositInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): CreateUserRecurringDepositInput = throw IllegalStateException("Input type used in output position")

    override fun b(writer: g_2, customScalarAdapters: p_2, value: CreateUserRecurringDepositInput) {
        // clientMutationId is written only when it is a g0_2.c_2. Otherwise nothing is written for
        // it.
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
        }
        writer.r0("recurringDeposit")
        // recurringDeposit is always written, through RecurringDepositInputAdapter.
        d_2.d(RecurringDepositInputAdapter, false).b(writer, customScalarAdapters, value.recurringDeposit)
    }
}
