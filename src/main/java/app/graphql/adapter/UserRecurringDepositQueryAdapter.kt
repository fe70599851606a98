package app.graphql.adapter

import app.graphql.UpdateUserRecurringDepositMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object UserRecurringDepositQueryAdapter : b_2<UpdateUserRecurringDepositMutation.UpdateUserRecurringDeposit> {
    private val RESPONSE_NAMES: List<String> = listOf("userRecurringDeposit")

    /**
     * Only userRecurringDeposit is read; absent or null gives UpdateUserRecurringDeposit with a
     * null field.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): UpdateUserRecurringDepositMutation.UpdateUserRecurringDeposit {
        var _userRecurringDeposit: UpdateUserRecurringDepositMutation.UserRecurringDeposit? = null
        while(true) {
            when(reader.h1(RESPONSE_NAMES)) {
                0 -> _userRecurringDeposit = d_2.b(d_2.c(UserFragmentAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return UpdateUserRecurringDepositMutation.UpdateUserRecurringDeposit(
            userRecurringDeposit = _userRecurringDeposit
        )
    }

    /**
     * The wrapper chain and true argument must match the read path, or written output stops
     * reading back.
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: UpdateUserRecurringDepositMutation.UpdateUserRecurringDeposit) {
        writer.r0("userRecurringDeposit")
        d_2.b(d_2.c(UserFragmentAdapter, true)).b(writer, customScalarAdapters, value.userRecurringDeposit)

    }
}
