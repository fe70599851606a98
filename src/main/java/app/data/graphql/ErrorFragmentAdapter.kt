/*
 * Converts PartnerBidFragment.Reward by reading __typename and then rewinding. AmountTypeAdapter
 * then parses the same object into the reward fragment. Writing emits __typename first and lets
 * AmountTypeAdapter append its fields to that object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ErrorFragmentAdapter : Adapter<PartnerBidFragment.Reward> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerBidFragment.Reward {
    var typename: String? = null
    while (true) {
      if (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      } else break
    }

    // Rewinding lets AmountTypeAdapter see every field of the object, including those passed over
    // while looking for __typename.
    reader.rewind()
    val partnerBidRewardFragment = AmountTypeAdapter.fromJson(reader, customScalarAdapters)

    // A response without __typename fails at the !! here.
    return PartnerBidFragment.Reward(
      typename!!,
    partnerBidRewardFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerBidFragment.Reward,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    AmountTypeAdapter.toJson(writer, customScalarAdapters, value.partnerBidRewardFragment)
  }
}
