/*
 * Reads and writes OfferForBidFragment as JSON with the same name-indexed loop as the other
 * adapters here. Each recognised key fills one local, and the fragment is built once the loop
 * ends. id, servedImpressionId and offerType must be present, while potentialRewardTotal may be
 * absent or null.
 */
package app.data.graphql

import app.adapters.NumericIdAdapter
import app.graphql.input.PartnerOfferTypeEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object OfferForBidFragmentAdapter : Adapter<OfferForBidFragment> {
  /**
   * Indices in this list match the when branches in fromJson, so reordering it would route values
   * to the wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "servedImpressionId",
    "offerType",
    "potentialRewardTotal")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferForBidFragment {
    var id: String? = null
    var servedImpressionId: String? = null
    var offerType: PartnerOfferTypeEnum? = null
    var potentialRewardTotal: OfferForBidFragment.PotentialRewardTotal? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> servedImpressionId = StringAdapter.fromJson(reader, customScalarAdapters)
        // offerType is decoded by NumericIdAdapter into a PartnerOfferTypeEnum and is encoded back
        // the same way in toJson.
        2 -> offerType = NumericIdAdapter.fromJson(reader, customScalarAdapters)
        // obj() wraps RewardInfoAdapter so the nested JSON object is opened and closed around it,
        // and nullable() lets an explicit null through as null.
        3 -> potentialRewardTotal =
            RewardInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id, servedImpressionId or offerType makes its !! throw a NullPointerException.
    return OfferForBidFragment(
      id = id!!,
      servedImpressionId = servedImpressionId!!,
      offerType = offerType!!,
      potentialRewardTotal = potentialRewardTotal
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OfferForBidFragment
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("servedImpressionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.servedImpressionId)
    writer.name("offerType")
    NumericIdAdapter.toJson(writer, customScalarAdapters, value.offerType)
    writer.name("potentialRewardTotal")
    RewardInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.potentialRewardTotal)
  }
}
