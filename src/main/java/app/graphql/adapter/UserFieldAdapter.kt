package app.graphql.adapter

import app.graphql.UserWithdrawalEligibilityQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object UserFieldAdapter : b_2<UserWithdrawalEligibilityQuery.UserWithdrawalEligibilityData> {
    private val RESPONSE_NAMES: List<String> = listOf("user")

    /**
     * A missing or null user yields UserWithdrawalEligibilityData with user = null, not an
     * exception.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): UserWithdrawalEligibilityQuery.UserWithdrawalEligibilityData {
        var _user: UserWithdrawalEligibilityQuery.User2? = null
        while(true) {
            when(reader.h1(RESPONSE_NAMES)) {
                0 -> _user = d_2.b(d_2.c(WithdrawalEligibilityAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return UserWithdrawalEligibilityQuery.UserWithdrawalEligibilityData(
            user = _user
        )
    }

    /**
     * Mirror of the read path: same adapter, same false argument; change both together.
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: UserWithdrawalEligibilityQuery.UserWithdrawalEligibilityData) {
        writer.r0("user")
        d_2.b(d_2.c(WithdrawalEligibilityAdapter, false)).b(writer, customScalarAdapters, value.user)

    }
}
