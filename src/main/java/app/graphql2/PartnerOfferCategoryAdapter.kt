/*
 * Converts PartnerOfferCategoryDisplayMetadataFragment to and from JSON with two required fields:
 * a nested mainDisplayStyling object and an Int viewAllPaginationAmount. In both directions the
 * nested object goes through DisplayStylingFieldAdapter wrapped in a buffered ObjectAdapter.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PartnerOfferCategoryAdapter : Adapter<PartnerOfferCategoryDisplayMetadataFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerOfferCategoryDisplayMetadataFragment {
    var _mainDisplayStyling: PartnerOfferCategoryDisplayMetadataFragment.MainDisplayStyling? =
        null
    var _viewAllPaginationAmount: Int? = null

    // Begin scan
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // ObjectAdapter opens and closes the nested object, and the true flag buffers it so that
        // the rewind inside DisplayStylingFieldAdapter can read it a second time.
        0 -> _mainDisplayStyling = ObjectAdapter(DisplayStylingFieldAdapter, true).fromJson(reader, customScalarAdapters)
        // IntAdapter reads a JSON number, and if either field is absent the !! below throws a
        // NullPointerException.
        1 -> _viewAllPaginationAmount = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // End scan

    return PartnerOfferCategoryDisplayMetadataFragment(
        mainDisplayStyling = _mainDisplayStyling!!,
        viewAllPaginationAmount = _viewAllPaginationAmount!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PartnerOfferCategoryDisplayMetadataFragment,
  ) {
    writer.name("mainDisplayStyling")
    ObjectAdapter(DisplayStylingFieldAdapter, true).toJson(writer, customScalarAdapters, value.mainDisplayStyling)

    writer.name("viewAllPaginationAmount")
    IntAdapter.toJson(writer,
        customScalarAdapters, value.viewAllPaginationAmount)
  }


  private val RESPONSE_NAMES: List<String> = listOf("mainDisplayStyling",
      "viewAllPaginationAmount")
}
