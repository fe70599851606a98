/*
 * Reads and writes the main display styling object in the same way as the detail styling:
 * __typename, plus fields parsed by NativeCreativeLayoutAdapter. fromJson takes __typename,
 * rewinds to the start of the object and hands it to the fragment adapter, which reads it in full.
 * That rewind relies on the buffered ObjectAdapter in DisplayStylingSetAdapter. toJson emits
 * __typename and then the fragment's fields into one open object.
 */
package app.data.adapters

import app.graphql2.NativeCreativeLayoutAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoryByIdOffersQuery

@Suppress("UNCHECKED_CAST")
object MainDisplayStylingAdapter : Adapter<PartnerOfferCategoryByIdOffersQuery.MainDisplayStyling> {
  private val FIELD_NAMES = listOf(
        "__typename"
    )

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
      ): PartnerOfferCategoryByIdOffersQuery.MainDisplayStyling {
    var __typename: String? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    // After the rewind, the fragment adapter reads from the first key of the object, including
    // __typename.
    val partnerOfferCategoryDisplayStylingFragment = NativeCreativeLayoutAdapter.fromJson(reader, customScalarAdapters)
          // Only __typename is asserted. The fragment result is stored as it was returned.
          return PartnerOfferCategoryByIdOffersQuery.MainDisplayStyling(__typename = __typename!!, partnerOfferCategoryDisplayStylingFragment = partnerOfferCategoryDisplayStylingFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerOfferCategoryByIdOffersQuery.MainDisplayStyling) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // With no ObjectAdapter around it, the fragment's fields share the object that already holds
    // __typename.
    NativeCreativeLayoutAdapter.toJson(writer, customScalarAdapters, value.partnerOfferCategoryDisplayStylingFragment)
  }
}
