package app.data.graphql

import app.adapters.NameAdapter
import app.graphql.input.DateTimeScalars
import app.graphql.input.ReferralRewardCriteriaEnum
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import java.util.Date

/**
 * amount, createdAt and rewardCriteria are required. The !! in the constructor call throws a
 * NullPointerException when any of them is missing.
 */
object RewardPayoutAdapter : b_2<ReferralHistoryFragment> {
    override fun a(reader: f_2, customScalarAdapters: p_2): ReferralHistoryFragment {
        var amount: String? = null
        var createdAt: Date? = null
        var firstName: String? = null
        var lastName: String? = null
        var qualifiedAt: Date? = null
        var rewardCriteria: ReferralRewardCriteriaEnum? = null

        // Branch numbers follow RESPONSE_NAMES order, so both must change together.
        while (true) {
            when (reader.h1(RESPONSE_NAMES)) {
                0 -> amount = d_2.a.a(reader, customScalarAdapters)
                // createdAt is required, unlike qualifiedAt, so the two dates go through different
                // adapter chains.
                1 -> createdAt = customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType).a(reader, customScalarAdapters)
                2 -> firstName = d_2.i.a(reader, customScalarAdapters)
                3 -> lastName = d_2.i.a(reader, customScalarAdapters)
                4 -> qualifiedAt = d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType))
                    .a(reader, customScalarAdapters)
                // NameAdapter is used here without a wrapper. A null result fails at the !! below.
                5 -> rewardCriteria = NameAdapter.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return ReferralHistoryFragment(
            amount = amount!!,
            createdAt = createdAt!!,
            firstName = firstName,
            lastName = lastName,
            qualifiedAt = qualifiedAt,
            rewardCriteria = rewardCriteria!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: ReferralHistoryFragment) {
        writer.r0("amount")
        d_2.a.b(writer, customScalarAdapters, value.amount)
        writer.r0("createdAt")
        customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType)
            .b(writer, customScalarAdapters, value.createdAt)
        writer.r0("firstName")
        d_2.i.b(writer, customScalarAdapters, value.firstName)
        writer.r0("lastName")
        d_2.i.b(writer, customScalarAdapters, value.lastName)
        writer.r0("qualifiedAt")
        d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType))
            .b(writer, customScalarAdapters, value.qualifiedAt)
        writer.r0("rewardCriteria")
        NameAdapter.b(writer, customScalarAdapters, value.rewardCriteria)
    }

    private val RESPONSE_NAMES = listOf("amount", "createdAt", "firstName", "lastName", "qualifiedAt", "rewardCriteria")
}
