/*
 * Converts a reward-total object between JSON and PotentialRewardTotalFragment. fromJson reads
 * amount and originalAmount as plain JSON strings, not numbers, and converts rewardType to
 * PartnerRewardType through PartnerRewardTypeAdapter. It stops at the first result that is not a
 * listed index. toJson writes the three fields in the same order into an object the caller has
 * opened.
 */
package app.graphql2

import app.graphql.adapters.PartnerRewardTypeAdapter
import app.graphql.types.PartnerRewardType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PotentialRewardTotalAdapter : Adapter<PotentialRewardTotalFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("amount", "originalAmount", "rewardType")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PotentialRewardTotalFragment {
    var amount: String? = null
    var originalAmount: String? = null
    var rewardType: PartnerRewardType? = null
    while (true) {
      // Indices 0 to 2 follow the order of RESPONSE_NAMES, so the list and these cases must change
      // together.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> amount = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> originalAmount = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> rewardType = PartnerRewardTypeAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // All three fields are required. For example, {"amount":"5","originalAmount":"10"} passes the
    // first two !! checks and then throws a NullPointerException at rewardType!!.
    return PotentialRewardTotalFragment(
          amount = amount!!,
          originalAmount = originalAmount!!,
          rewardType = rewardType!!
        )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PotentialRewardTotalFragment
  ) {
    writer.name("amount")
    StringAdapter.toJson(writer, customScalarAdapters, value.amount)
    writer.name("originalAmount")
    StringAdapter.toJson(writer, customScalarAdapters, value.originalAmount)
    writer.name("rewardType")
    PartnerRewardTypeAdapter.toJson(writer, customScalarAdapters, value.rewardType)
  }

  const val STABILITY: Int = 8
}
