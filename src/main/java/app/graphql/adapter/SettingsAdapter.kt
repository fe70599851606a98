/*
 * Converts a partner-bid object by passing over the same object twice. fromJson first looks for
 * __typename, rewinds, and then has OfferDetailsAdapter read the object from its start into
 * partnerBidFragment. toJson writes __typename and lets OfferDetailsAdapter add its fields to the
 * same open object, whose braces the caller supplies.
 */
package app.graphql.adapter

import app.data.graphql.OfferDetailsAdapter
import app.graphql.BidResponseMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps BidResponseMutation.PartnerBid as "__typename" plus the fields OfferDetailsAdapter
 * handles.
 */
object SettingsAdapter : Adapter<BidResponseMutation.PartnerBid> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BidResponseMutation.PartnerBid {
    // Null until "__typename" is found; if the key is missing, typename!! throws
    // NullPointerException.
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Going back to the start lets OfferDetailsAdapter see every field of the object, including
    // those before __typename.
    reader.rewind()
    // Called after reader.rewind() on the same reader as the loop above, so keep this order.
    val partnerBidFragment = OfferDetailsAdapter.fromJson(reader, customScalarAdapters)

    return BidResponseMutation.PartnerBid(
      __typename = typename!!,
      partnerBidFragment = partnerBidFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BidResponseMutation.PartnerBid,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    OfferDetailsAdapter.toJson(writer, customScalarAdapters, value.partnerBidFragment)
  }
}
