package app.graphql.adapter

import app.graphql.UserTargetCashPercentageQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object TargetCashPercentageAdapter : b_2<UserTargetCashPercentageQuery.UserQueryUser> {
    private val RESPONSE_NAMES: List<String> = listOf("targetCashPercentage")

    /**
     * Branch 0 is position 0 of RESPONSE_NAMES; any other result ends the loop.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): UserTargetCashPercentageQuery.UserQueryUser {
        var _targetCashPercentage: Int? = null
        while(true) {
            when(reader.h1(RESPONSE_NAMES)) {
                0 -> _targetCashPercentage = d_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws NullPointerException when targetCashPercentage never arrived or arrived as null.
        return UserTargetCashPercentageQuery.UserQueryUser(
            targetCashPercentage = _targetCashPercentage!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: UserTargetCashPercentageQuery.UserQueryUser) {
        writer.r0("targetCashPercentage")
        d_2.b.b(writer, customScalarAdapters, value.targetCashPercentage)

    }
}
