/*
 * Reads one node object in two passes. The first pass takes __typename, then the reader rewinds
 * and DealOrSurveyAdapter reads the same object again. The two results are wrapped into
 * PartnerOfferCategoriesFragment.Node. toJson writes __typename and then lets DealOrSurveyAdapter
 * add its fields to that same object.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object MyPartnerOffers1NodeAdapter : Adapter<PartnerOfferCategoriesFragment.Node> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): PartnerOfferCategoriesFragment.Node {
    var typename: String? = null
    // Only index 0 is handled, so the loop stops as soon as selectName gives anything else.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
    val partnerOfferUnionFragment = DealOrSurveyAdapter.fromJson(reader, customScalarAdapters)
    return PartnerOfferCategoriesFragment.Node(
      __typename = typename!!,
      partnerOfferUnionFragment = partnerOfferUnionFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: PartnerOfferCategoriesFragment.Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name precedes this call, so the union fragment's fields are written into the node object
    // itself.
    DealOrSurveyAdapter.toJson(writer, customScalarAdapters, value.partnerOfferUnionFragment)
  }
}
