/*
 * Reads and writes one featured offer node, keeping its "__typename" alongside a union fragment
 * parsed by DealOrSurveyAdapter. The same object is read twice: once to collect "__typename", and
 * again from the start after rewind(). OfferNodesAdapter wraps this adapter in a buffered
 * ObjectAdapter, which gives that rewind() a copy to return to.
 */
package app.data.adapters

import app.graphql2.DealOrSurveyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoryByIdFeaturedOffersQuery

object OfferNodeFragmentAdapter : Adapter<PartnerOfferCategoryByIdFeaturedOffersQuery.Node> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerOfferCategoryByIdFeaturedOffersQuery.Node {
    var _typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // When the key appears more than once, the last value wins.
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Keep reader.rewind() after the name loop and before DealOrSurveyAdapter.fromJson, which reads from the same
    // reader.
    reader.rewind()

    val _onPartnerOfferUnion = DealOrSurveyAdapter.fromJson(reader, customScalarAdapters)

    // A node with no "__typename" fails here with NullPointerException from _typename!!.
    return PartnerOfferCategoryByIdFeaturedOffersQuery.Node(
      __typename = _typename!!,
      partnerOfferUnionFragment = _onPartnerOfferUnion
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      PartnerOfferCategoryByIdFeaturedOffersQuery.Node) {
    // The fragment adapter below writes into the same object after this key, so no extra braces
    // are opened.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val fragment = value.partnerOfferUnionFragment
    DealOrSurveyAdapter.toJson(writer, customScalarAdapters, fragment)
  }
}
