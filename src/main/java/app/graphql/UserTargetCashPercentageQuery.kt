package app.graphql

import app.graphql.adapter.UserQueryAdapter2
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.i0_2
import graphql.adapter.p_2
import l8.g_2

class UserTargetCashPercentageQuery : i0_2<UserTargetCashPercentageQuery.Data> {
    /**
     * No variables are declared, so nothing is written.
     */
    override fun a(writer: g_2, customScalarAdapters: p_2) {
    }

    override fun b(): b_2<Data> = d_2.d(UserQueryAdapter2, false, 1, null)

    override fun c(): String = query

    /**
     * Instances are stateless, so all of them are equal and share the class hash.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other::class == UserTargetCashPercentageQuery::class

    override fun hashCode(): Int = UserTargetCashPercentageQuery::class.hashCode()

    override fun name(): String = "UserTargetCashPercentage"

    override fun id(): String = "4880322a5ed305d62346dde8c858013db3fbd97487b63951d25bac5a7715e90e"

    /**
     * targetCashPercentage is a non-null Int, so a missing user shows up only as Data.user being
     * null.
     */
    data class User2(
        val targetCashPercentage: Int,
    ) {
        override fun toString(): String = "User(targetCashPercentage=$targetCashPercentage)"
    }

    data class Data(
        val user: User2?,
    ) : i0_2.a_2 {
        override fun toString(): String = "Data(user=$user)"
    }

    companion object {
        val query: String = "query UserTargetCashPercentage { user { targetCashPercentage } }"
    }
}
