/*
 * Reads and writes MainDisplayStyling, which pairs the object's __typename with the fields parsed
 * by NativeCreativeLayoutAdapter. fromJson reads the type name, rewinds, and hands the whole
 * object to that adapter. toJson writes the type name and then that adapter's fields into the same
 * open object. PartnerOfferCategoryAdapter reaches this adapter through a buffered ObjectAdapter,
 * which supplies the object boundaries.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisplayStylingFieldAdapter :
    Adapter<PartnerOfferCategoryDisplayMetadataFragment.MainDisplayStyling> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerOfferCategoryDisplayMetadataFragment.MainDisplayStyling {
    var __typename: String? = null

    // Begin scan
    while (reader.selectName(TYPENAME_NAMES) == 0) {
      __typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
    val partnerOfferCategoryDisplayStylingFragment =
        NativeCreativeLayoutAdapter.fromJson(reader, customScalarAdapters)
    // The JSON key __typename maps to the property typename, and a missing key makes the !! throw
    // a NullPointerException.
    return PartnerOfferCategoryDisplayMetadataFragment.MainDisplayStyling(
        typename = __typename!!,
        partnerOfferCategoryDisplayStylingFragment = partnerOfferCategoryDisplayStylingFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PartnerOfferCategoryDisplayMetadataFragment.MainDisplayStyling,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.typename)

    NativeCreativeLayoutAdapter.toJson(writer, customScalarAdapters,
        value.partnerOfferCategoryDisplayStylingFragment)
  }


  private val TYPENAME_NAMES: List<String> = listOf("__typename")
}
