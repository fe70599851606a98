/*
 * Reads a reward total object in two passes. The first pass takes __typename, then the reader
 * rewinds and PotentialRewardTotalAdapter reads the same object again. The two results are
 * combined into SlimDealFragment.PotentialRewardTotal. PartnerOfferAdapter reads it through a
 * buffered ObjectAdapter, which keeps the object in memory so the rewind can replay it.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object RewardTotalAdapter : Adapter<SlimDealFragment.PotentialRewardTotal> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): SlimDealFragment.PotentialRewardTotal {
    var typename: String? = null
    while(true) {
      // Only index 0 is handled; any other result ends the first pass.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
    val potentialRewardTotalFragment = PotentialRewardTotalAdapter.fromJson(reader, customScalarAdapters)
    return SlimDealFragment.PotentialRewardTotal(
      __typename = typename!!,
      potentialRewardTotalFragment = potentialRewardTotalFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: SlimDealFragment.PotentialRewardTotal) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written first, so the fragment's fields go into the same object as __typename.
    PotentialRewardTotalAdapter.toJson(writer, customScalarAdapters, value.potentialRewardTotalFragment)
  }
}
