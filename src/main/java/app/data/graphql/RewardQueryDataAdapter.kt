/*
 * Converts PartnerOfferUnionFragment.OnDeal to and from JSON, keeping __typename next to an
 * OfferForBidFragment read from the same object. After the __typename scan, the reader rewinds so
 * OfferForBidFragmentAdapter can parse the object from its first field. toJson mirrors this by
 * writing __typename and then delegating.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RewardQueryDataAdapter : Adapter<PartnerOfferUnionFragment.OnDeal> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerOfferUnionFragment.OnDeal {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Read the same object again from the start for the fragment.
    reader.rewind()
    val offerForBidFragment: OfferForBidFragment =
        OfferForBidFragmentAdapter.fromJson(reader, customScalarAdapters)

    // __typename!! throws if the response has no __typename.
    return PartnerOfferUnionFragment.OnDeal(
        __typename = __typename!!,
        offerForBidFragment = offerForBidFragment,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PartnerOfferUnionFragment.OnDeal,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Both writes go into one object that the caller has already opened and will close.
    OfferForBidFragmentAdapter.toJson(writer, customScalarAdapters, value.offerForBidFragment)
  }

  private val FIELD_NAMES: List<String> = listOf(
      "__typename",
  )
}
