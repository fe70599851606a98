package app.graphql.adapter

import app.graphql.DeleteUserRecurringDepositMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object UserRecurringDepositMutationAdapter : b_2<DeleteUserRecurringDepositMutation.DeleteUserRecurringDeposit> {
    private val RESPONSE_NAMES: List<String> = listOf("userRecurringDeposit")

    /**
     * An absent or null userRecurringDeposit leaves the result's field null rather than failing.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): DeleteUserRecurringDepositMutation.DeleteUserRecurringDeposit {
        var _userRecurringDeposit: DeleteUserRecurringDepositMutation.UserRecurringDeposit? = null
        while(true) {
            when(reader.h1(RESPONSE_NAMES)) {
                0 -> _userRecurringDeposit = d_2.b(d_2.c(PlanFragmentAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return DeleteUserRecurringDepositMutation.DeleteUserRecurringDeposit(
            userRecurringDeposit = _userRecurringDeposit
        )
    }

    /**
     * The wrapper chain and true argument here must match the read path above.
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: DeleteUserRecurringDepositMutation.DeleteUserRecurringDeposit) {
        writer.r0("userRecurringDeposit")
        d_2.b(d_2.c(PlanFragmentAdapter, true)).b(writer, customScalarAdapters, value.userRecurringDeposit)

    }
}
