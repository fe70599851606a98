/*
 * Reads and writes ReferralFragment: a referral code, a history list whose items go through
 * PartnerOfferAdapter, an optional referrer name, and a reward amount kept as a string. It also
 * carries a ReferralRewardCriteriaEnum converted by NameAdapter and a description. fromJson
 * gathers the fields by name in any order and then checks that the required ones were seen; toJson
 * writes all six in RESPONSE_NAMES order.
 */
package app.data.graphql

import app.adapters.NameAdapter
import app.graphql.input.ReferralRewardCriteriaEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReferralAdapter : Adapter<ReferralFragment> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "history",
      "referrerName",
      "rewardAmount",
      "rewardCriteria",
      "rewardCriteriaDescription"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReferralFragment {
    var code: String? = null
    var history: List<ReferralFragment.History>? = null
    var referrerName: String? = null
    var rewardAmount: String? = null
    var rewardCriteria: ReferralRewardCriteriaEnum? = null
    var rewardCriteriaDescription: String? = null

    // Example: an object with keys rewardAmount then code yields indices 3 then 0, each stored in
    // its variable. The loop ends once selectName returns any value outside 0 to 5.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        // history items go through PartnerOfferAdapter.
        1 -> history = ListAdapter(ObjectAdapter(PartnerOfferAdapter,
            true)).fromJson(reader, customScalarAdapters)
        2 -> referrerName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // rewardAmount is read as a string and is not parsed as a number here.
        3 -> rewardAmount = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> rewardCriteria = NameAdapter.fromJson(reader, customScalarAdapters)
        5 -> rewardCriteriaDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only referrerName may be missing; if any of the other five is absent, its !! throws
    // NullPointerException.
    return ReferralFragment(
        code = code!!,
        history = history!!,
        referrerName = referrerName,
        rewardAmount = rewardAmount!!,
        rewardCriteria = rewardCriteria!!,
        rewardCriteriaDescription = rewardCriteriaDescription!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReferralFragment,
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("history")
    ListAdapter(ObjectAdapter(PartnerOfferAdapter,
        true)).toJson(writer, customScalarAdapters, value.history)
    writer.name("referrerName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.referrerName)
    writer.name("rewardAmount")
    StringAdapter.toJson(writer, customScalarAdapters, value.rewardAmount)
    writer.name("rewardCriteria")
    // The enum goes through NameAdapter here, the same adapter fromJson uses to read it.
    NameAdapter.toJson(writer, customScalarAdapters, value.rewardCriteria)
    writer.name("rewardCriteriaDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.rewardCriteriaDescription)
  }
}
