/*
 * Reads and writes a display-metadata object that pairs its __typename with a fragment parsed by
 * PartnerOfferCategoryAdapter. fromJson makes two passes over one JSON object: the first picks out
 * __typename and the second, after a rewind, hands the whole object to the fragment adapter.
 * toJson writes __typename and then lets the fragment adapter add its own fields to the same
 * object.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MyMonetizedProgressAdapter : Adapter<PartnerOfferCategoriesFragment.DisplayMetadata> {
  private val RESPONSE_NAMES = listOf("__typename")

  /**
   * The rewind works only on a reader that can replay the current object, such as the one a
   * buffered ObjectAdapter supplies.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerOfferCategoriesFragment.DisplayMetadata {
    var typename: String? = null

    // Only index 0 matches, so the loop stops at the first result that is not __typename; if
    // __typename never appears, the !! in the return throws.
    while(reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    val displayMetadata = PartnerOfferCategoryAdapter.fromJson(reader, customScalarAdapters)

    return PartnerOfferCategoriesFragment.DisplayMetadata(
      __typename = typename!!,
      partnerOfferCategoryDisplayMetadataFragment = displayMetadata
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PartnerOfferCategoriesFragment.DisplayMetadata
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No beginObject or endObject is written here, so the caller must open the object and the
    // fragment's fields share it with __typename.
    PartnerOfferCategoryAdapter.toJson(writer, customScalarAdapters, value.partnerOfferCategoryDisplayMetadataFragment)
  }
}
