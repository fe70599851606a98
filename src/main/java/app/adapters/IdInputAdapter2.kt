package app.adapters

import app.graphql.input.DeleteUserRecurringDepositInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Write-only adapter for DeleteUserRecurringDepositInput; a always throws.
 */
object IdInputAdapter2 : b_2<DeleteUserRecurringDepositInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): DeleteUserRecurringDepositInput = throw IllegalStateException("Input type used in output position")

    override fun b(writer: g_2, customScalarAdapters: p_2, value: DeleteUserRecurringDepositInput) {
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
        }
        // id is always written. It follows clientMutationId when that is a g0_2.c_2.
        writer.r0("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
    }
}
