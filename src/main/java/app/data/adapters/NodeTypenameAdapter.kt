/*
 * Reads and writes the category offers query's page info object, which pairs __typename with
 * fragment fields parsed by PageInfoAdapter. fromJson makes two passes over one JSON object. The
 * first pass picks out __typename, and after a rewind the fragment adapter reads the whole object
 * from its start. toJson writes __typename and then lets the fragment adapter add its fields to
 * that same object.
 */
package app.data.adapters

import app.graphql2.PageInfoAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoryByIdOffersQuery

object NodeTypenameAdapter : Adapter<PartnerOfferCategoryByIdOffersQuery.PageInfo> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerOfferCategoryByIdOffersQuery.PageInfo {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // Only __typename is kept in this pass. The fragment's fields are left for the second pass
        // after the rewind.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields.
    reader.rewind()
    val pageInfoFragment = PageInfoAdapter.fromJson(reader,
        customScalarAdapters)
    // The !! throws when the object lacked __typename, since the model field is non-null.
    return PartnerOfferCategoryByIdOffersQuery.PageInfo(
      __typename = typename!!,
      pageInfoFragment = pageInfoFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerOfferCategoryByIdOffersQuery.PageInfo
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written before this call, so the fragment's fields sit beside __typename in one
    // flat object rather than nested under a key.
    PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfoFragment)
  }

  private val RESPONSE_KEYS: List<String> = listOf("__typename")
}
