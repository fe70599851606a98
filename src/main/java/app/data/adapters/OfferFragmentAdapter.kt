/*
 * Builds the FeaturedDisplayStyling part of the featured-offers query from one JSON object in two
 * passes. First it takes "__typename", then NativeCreativeLayoutAdapter reads the same object
 * again to fill the styling fragment. toJson mirrors this: it writes "__typename" and then
 * delegates to the same fragment adapter without opening a new object, so both write into one
 * object that the caller opened. Because fromJson calls rewind(), the reader it receives must
 * allow going back.
 */
package app.data.adapters

import app.graphql2.NativeCreativeLayoutAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoryByIdFeaturedOffersQuery

object OfferFragmentAdapter : Adapter<PartnerOfferCategoryByIdFeaturedOffersQuery.FeaturedDisplayStyling> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerOfferCategoryByIdFeaturedOffersQuery.FeaturedDisplayStyling {
    var _typename: String? = null

    // The loop ends once selectName returns an index outside RESPONSE_NAMES. A repeated "__typename"
    // overwrites the earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // reader.rewind() must run after the name loop and before NativeCreativeLayoutAdapter.fromJson reads from the same
    // reader. Keep that order.
    reader.rewind()

    val _onPartnerOfferCategoryDisplayNativeCreativeLayoutStyling = NativeCreativeLayoutAdapter.fromJson(reader, customScalarAdapters)

    // "__typename" is required: if it is absent, the !! throws NullPointerException after the
    // fragment has already been parsed.
    return PartnerOfferCategoryByIdFeaturedOffersQuery.FeaturedDisplayStyling(
      __typename = _typename!!,
      partnerOfferCategoryDisplayStylingFragment = _onPartnerOfferCategoryDisplayNativeCreativeLayoutStyling
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      PartnerOfferCategoryByIdFeaturedOffersQuery.FeaturedDisplayStyling) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val fragment = value.partnerOfferCategoryDisplayStylingFragment
    NativeCreativeLayoutAdapter.toJson(writer, customScalarAdapters, fragment)
  }
}
