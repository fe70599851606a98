/*
 * Reads and writes OfferForBidFragment.PotentialRewardTotal as a flat object with three fields:
 * amount, originalAmount and rewardType. fromJson stores each value in a local chosen by the index
 * selectName returns into FIELD_NAMES. toJson writes the same three names in the same order.
 */
package app.data.graphql

import app.adapters.UrlAdapter
import app.graphql.input.PartnerRewardTypeEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RewardInfoAdapter : Adapter<OfferForBidFragment.PotentialRewardTotal> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): OfferForBidFragment.PotentialRewardTotal {
    var amount: String? = null
    var originalAmount: String? = null
    var rewardType: PartnerRewardTypeEnum? = null

    // Each index stores into its own local, so if a name appears twice, the later value overwrites
    // the earlier one.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> amount = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> originalAmount = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> rewardType = UrlAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // All three fields are required: a field absent from the object leaves its local null, and the
    // matching !! throws a NullPointerException.
    return OfferForBidFragment.PotentialRewardTotal(
      amount = amount!!,
      originalAmount = originalAmount!!,
      rewardType = rewardType!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OfferForBidFragment.PotentialRewardTotal,
  ) {
    writer.name("amount")
    StringAdapter.toJson(writer, customScalarAdapters, value.amount)
    writer.name("originalAmount")
    StringAdapter.toJson(writer, customScalarAdapters, value.originalAmount)
    writer.name("rewardType")
    UrlAdapter.toJson(writer, customScalarAdapters, value.rewardType)
  }

  /**
   * The order of this list sets the indices 0, 1 and 2 that the when above matches, so reordering
   * it means renumbering those branches.
   */
  private val FIELD_NAMES: List<String> = listOf(
    "amount",
    "originalAmount",
    "rewardType",
  )
}
