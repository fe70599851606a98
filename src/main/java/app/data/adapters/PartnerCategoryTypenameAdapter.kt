/*
 * Reads the FeaturedDisplayStyling object as its __typename plus a fragment that
 * NativeCreativeLayoutAdapter reads from the same object. fromJson reads __typename, rewinds, and
 * lets the fragment adapter make a second pass, so the object must arrive buffered, as
 * DisplayMetadataAdapter supplies it. toJson writes __typename and then the fragment's fields side
 * by side in one object.
 */
package app.data.adapters

import app.graphql2.NativeCreativeLayoutAdapter
import offers.PartnerOfferCategoryOffersByIdQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PartnerCategoryTypenameAdapter :
    Adapter<PartnerOfferCategoryOffersByIdQuery.FeaturedDisplayStyling> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerOfferCategoryOffersByIdQuery.FeaturedDisplayStyling {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again.
    reader.rewind()
    val partnerOfferCategoryDisplayStyling =
        NativeCreativeLayoutAdapter.fromJson(reader, customScalarAdapters)
    // __typename is required: if the first pass never found it, the !! throws here, after the
    // fragment has already been read.
    return PartnerOfferCategoryOffersByIdQuery.FeaturedDisplayStyling(
      typename!!,
      partnerOfferCategoryDisplayStyling,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerOfferCategoryOffersByIdQuery.FeaturedDisplayStyling,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    NativeCreativeLayoutAdapter.toJson(writer, customScalarAdapters,
        value.partnerOfferCategoryDisplayStylingFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )
}
