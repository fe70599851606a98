/*
 * Reads and writes the detail display styling object, which has its own __typename plus fields
 * that NativeCreativeLayoutAdapter parses as a fragment. fromJson reads __typename first, then
 * rewinds and lets the fragment adapter read the same object again from its start. The rewind only
 * works on a reader that holds the whole object, which DisplayStylingSetAdapter provides by
 * wrapping this adapter in ObjectAdapter with buffering on. toJson writes __typename and then the
 * fragment's fields into the same open object.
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
object DetailDisplayStylingAdapter : Adapter<PartnerOfferCategoryByIdOffersQuery.DetailDisplayStyling> {
  private val FIELD_NAMES = listOf(
        "__typename"
    )

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
      ): PartnerOfferCategoryByIdOffersQuery.DetailDisplayStyling {
    var __typename: String? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    // The fragment adapter sees __typename again after the rewind, so it can use it as well.
    val partnerOfferCategoryDisplayStylingFragment = NativeCreativeLayoutAdapter.fromJson(reader, customScalarAdapters)
          // Only __typename is asserted here. The fragment value is passed on just as
          // NativeCreativeLayoutAdapter returned it.
          return PartnerOfferCategoryByIdOffersQuery.DetailDisplayStyling(__typename = __typename!!, partnerOfferCategoryDisplayStylingFragment = partnerOfferCategoryDisplayStylingFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerOfferCategoryByIdOffersQuery.DetailDisplayStyling) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No ObjectAdapter wraps this call, so the fragment's fields become siblings of __typename and
    // not a nested object.
    NativeCreativeLayoutAdapter.toJson(writer, customScalarAdapters, value.partnerOfferCategoryDisplayStylingFragment)
  }
}
