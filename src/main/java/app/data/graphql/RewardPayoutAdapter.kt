/*
 * Converts a referral history entry between GraphQL JSON and ReferralHistoryFragment. It reads
 * fields in any order by their index in RESPONSE_NAMES and writes them back in list order. amount,
 * createdAt and rewardCriteria are required: they use non-null adapters and are forced with !!
 * when the fragment is built. The name fields and qualifiedAt may be null.
 */
package app.data.graphql

import app.adapters.NameAdapter
import app.graphql.input.DateTimeScalars
import app.graphql.input.ReferralRewardCriteriaEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Date

object RewardPayoutAdapter : Adapter<ReferralHistoryFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferralHistoryFragment {
        var amount: String? = null
        var createdAt: Date? = null
        var firstName: String? = null
        var lastName: String? = null
        var qualifiedAt: Date? = null
        var rewardCriteria: ReferralRewardCriteriaEnum? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // amount is carried as a String, not a number, in both directions.
                0 -> amount = StringAdapter.fromJson(reader, customScalarAdapters)
                // Unlike qualifiedAt, the Date adapter is used bare here, so it gets no
                // NullableAdapter handling of a JSON null.
                1 -> createdAt = customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType).fromJson(reader, customScalarAdapters)
                2 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> qualifiedAt = NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType))
                    .fromJson(reader, customScalarAdapters)
                // NameAdapter turns the JSON value into a ReferralRewardCriteriaEnum here, and
                // back again in toJson.
                5 -> rewardCriteria = NameAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If "amount", "createdAt" or "rewardCriteria" never appeared, its variable is still null
        // and the matching !! throws NullPointerException.
        return ReferralHistoryFragment(
            amount = amount!!,
            createdAt = createdAt!!,
            firstName = firstName,
            lastName = lastName,
            qualifiedAt = qualifiedAt,
            rewardCriteria = rewardCriteria!!
        )
    }

    /**
     * Writes name/value pairs only, inside an object the caller opens and closes.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferralHistoryFragment) {
        writer.name("amount")
        StringAdapter.toJson(writer, customScalarAdapters, value.amount)
        writer.name("createdAt")
        customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)
            .toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("firstName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("qualifiedAt")
        NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType))
            .toJson(writer, customScalarAdapters, value.qualifiedAt)
        writer.name("rewardCriteria")
        NameAdapter.toJson(writer, customScalarAdapters, value.rewardCriteria)
    }

    /**
     * Position in this list is the branch number used in fromJson; for example "qualifiedAt" is 4.
     */
    private val RESPONSE_NAMES = listOf("amount", "createdAt", "firstName", "lastName", "qualifiedAt", "rewardCriteria")
}
