package app.graphql.adapter

import app.graphql.DeleteUserRecurringDepositMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object DeleteUserRecurringDepositAdapter : b_2<DeleteUserRecurringDepositMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("deleteUserRecurringDeposit")

    /**
     * An absent or null deleteUserRecurringDeposit yields Data with a null field rather than an
     * exception.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): DeleteUserRecurringDepositMutation.Data {
        var _deleteUserRecurringDeposit: DeleteUserRecurringDepositMutation.DeleteUserRecurringDeposit? = null
        while(true) {
            when(reader.h1(RESPONSE_NAMES)) {
                // Pass the same arguments as the write path below; this one passes false where
                // fragment adapters pass true.
                0 -> _deleteUserRecurringDeposit = d_2.b(d_2.c(UserRecurringDepositMutationAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return DeleteUserRecurringDepositMutation.Data(
            deleteUserRecurringDeposit = _deleteUserRecurringDeposit
        )
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: DeleteUserRecurringDepositMutation.Data) {
        writer.r0("deleteUserRecurringDeposit")
        d_2.b(d_2.c(UserRecurringDepositMutationAdapter, false)).b(writer, customScalarAdapters, value.deleteUserRecurringDeposit)

    }
}
