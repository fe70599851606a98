/*
 * Reads and writes the display metadata of a partner offer category: two styling objects and a
 * required page size for the view-all list. Each styling object goes through ObjectAdapter with
 * buffering set to true. That is needed because DetailDisplayStylingAdapter and
 * MainDisplayStylingAdapter both rewind the reader to parse a fragment from their own object.
 * PartnerOfferAdapter3 reaches this adapter through its displayMetadata field, and toJson writes
 * the three fields in FIELD_NAMES order.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoryByIdOffersQuery

@Suppress("UNCHECKED_CAST")
object DisplayStylingSetAdapter : Adapter<PartnerOfferCategoryByIdOffersQuery.DisplayMetadata> {
  private val FIELD_NAMES = listOf(
        "detailDisplayStyling",
        "mainDisplayStyling",
        "viewAllPaginationAmount"
    )

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
      ): PartnerOfferCategoryByIdOffersQuery.DisplayMetadata {
    var detailDisplayStyling: PartnerOfferCategoryByIdOffersQuery.DetailDisplayStyling? = null
    var mainDisplayStyling: PartnerOfferCategoryByIdOffersQuery.MainDisplayStyling? = null
    var viewAllPaginationAmount: Int? = null

    loop@ while (true) {
      // The index returned by selectName is the position in FIELD_NAMES: 0 for detail, 1 for main
      // and 2 for the page size.
      when (reader.selectName(FIELD_NAMES)) {
        // Buffering reads the whole nested object first, so the inner adapter's rewind has
        // something to go back to. Setting false here would stop that adapter's rewind from
        // working.
        0 -> detailDisplayStyling = ObjectAdapter(DetailDisplayStylingAdapter, true).fromJson(reader, customScalarAdapters)
        1 -> mainDisplayStyling = ObjectAdapter(MainDisplayStylingAdapter, true).fromJson(reader, customScalarAdapters)
        2 -> viewAllPaginationAmount = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
        // All three fields are required. For example, a response that has both styling objects but
        // no viewAllPaginationAmount throws NullPointerException at that assertion.
        return PartnerOfferCategoryByIdOffersQuery.DisplayMetadata(detailDisplayStyling = detailDisplayStyling!!, mainDisplayStyling = mainDisplayStyling!!, viewAllPaginationAmount = viewAllPaginationAmount!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerOfferCategoryByIdOffersQuery.DisplayMetadata) {
    writer.name("detailDisplayStyling")
    ObjectAdapter(DetailDisplayStylingAdapter, true).toJson(writer, customScalarAdapters, value.detailDisplayStyling)

    writer.name("mainDisplayStyling")
    // Writing uses the same buffered wrapper as reading, so both directions stay symmetric.
    ObjectAdapter(MainDisplayStylingAdapter, true).toJson(writer, customScalarAdapters, value.mainDisplayStyling)

    writer.name("viewAllPaginationAmount")
    IntAdapter.toJson(writer, customScalarAdapters, value.viewAllPaginationAmount)
  }
}
