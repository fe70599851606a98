/*
 * Converts the DisplayMetadata object of PartnerOfferCategoryOffersByIdQuery between JSON and its
 * class, and both of its fields are required. featuredDisplayStyling goes through
 * PartnerCategoryTypenameAdapter with buffering, because that adapter rewinds the reader to read a
 * fragment. viewAllPaginationAmount is a plain integer.
 */
package app.data.adapters

import offers.PartnerOfferCategoryOffersByIdQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisplayMetadataAdapter : Adapter<PartnerOfferCategoryOffersByIdQuery.DisplayMetadata> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerOfferCategoryOffersByIdQuery.DisplayMetadata {
    var featuredDisplayStyling: PartnerOfferCategoryOffersByIdQuery.FeaturedDisplayStyling? = null
    var viewAllPaginationAmount: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> featuredDisplayStyling = ObjectAdapter(PartnerCategoryTypenameAdapter,
            true).fromJson(reader, customScalarAdapters)
        // Key order in the JSON does not matter: each case only stores its value, and the result
        // is built after the loop ends.
        1 -> viewAllPaginationAmount = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are non-null in DisplayMetadata, so a response lacking either key fails here
    // with a NullPointerException from !!.
    return PartnerOfferCategoryOffersByIdQuery.DisplayMetadata(
      featuredDisplayStyling = featuredDisplayStyling!!,
      viewAllPaginationAmount = viewAllPaginationAmount!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerOfferCategoryOffersByIdQuery.DisplayMetadata,
  ) {
    writer.name("featuredDisplayStyling")
    ObjectAdapter(PartnerCategoryTypenameAdapter, true).toJson(writer, customScalarAdapters,
        value.featuredDisplayStyling)
    writer.name("viewAllPaginationAmount")
    IntAdapter.toJson(writer, customScalarAdapters, value.viewAllPaginationAmount)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "featuredDisplayStyling",
    "viewAllPaginationAmount",
  )
}
