/*
 * Reads and writes a ReferralFragment.History, which is a __typename plus a fragment that
 * RewardPayoutAdapter handles. fromJson first scans the object for __typename. It then rewinds so
 * RewardPayoutAdapter reads the same object from its start. toJson writes __typename and then lets
 * RewardPayoutAdapter add its own fields to the same object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PartnerOfferAdapter : Adapter<ReferralFragment.History> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ReferralFragment.History {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The loop above may have moved the reader past fields the fragment needs, so it returns to
    // the start of the object before RewardPayoutAdapter reads.
    reader.rewind()
    val referralHistoryFragment = RewardPayoutAdapter.fromJson(reader, customScalarAdapters)

    // The __typename!! throws if the object had no "__typename" field.
    return ReferralFragment.History(
        __typename = __typename!!,
        referralHistoryFragment = referralHistoryFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReferralFragment.History
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No object braces are written here, so the fragment's fields and __typename end up side by
    // side in one object.
    RewardPayoutAdapter.toJson(writer, customScalarAdapters, value.referralHistoryFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
  )
}
