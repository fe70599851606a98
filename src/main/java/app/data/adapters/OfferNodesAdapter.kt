/*
 * Reads and writes the connection object that holds featured offer nodes and maps its "nodes"
 * array to MyFeaturedPartnerOffers1. Each array element passes through layers: the list may be
 * null, each element may be null, an ObjectAdapter opens and closes the element's braces, and
 * OfferNodeFragmentAdapter reads the contents.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoryByIdFeaturedOffersQuery

object OfferNodesAdapter : Adapter<PartnerOfferCategoryByIdFeaturedOffersQuery.MyFeaturedPartnerOffers1> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "nodes"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerOfferCategoryByIdFeaturedOffersQuery.MyFeaturedPartnerOffers1 {
    var _nodes: List<PartnerOfferCategoryByIdFeaturedOffersQuery.Node?>? = null

    // The element ObjectAdapter is built with true so that OfferNodeFragmentAdapter can rewind
    // within each element.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Per the List<Node?>? type, both the list and each element may be null. The same adapter
        // chain is used in toJson(), so change them together.
        0 -> _nodes = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(OfferNodeFragmentAdapter, true)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Example: {"nodes": [null, {...}]} yields a two-element list whose first entry is null, and
    // {"nodes": null} yields nodes = null.
    return PartnerOfferCategoryByIdFeaturedOffersQuery.MyFeaturedPartnerOffers1(
      nodes = _nodes
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      PartnerOfferCategoryByIdFeaturedOffersQuery.MyFeaturedPartnerOffers1) {
    writer.name("nodes")
    NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(OfferNodeFragmentAdapter, true)))).toJson(writer, customScalarAdapters, value.nodes)
  }
}
