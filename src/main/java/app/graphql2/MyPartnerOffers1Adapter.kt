/*
 * Converts an object with a single nullable "nodes" array to and from
 * PartnerOfferCategoriesFragment.MyPartnerOffers1. Each element goes to
 * MyPartnerOffers1NodeAdapter. Because nodes has no non-null assertion, a missing or null array
 * produces a MyPartnerOffers1 whose nodes is null instead of an error.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object MyPartnerOffers1Adapter : Adapter<PartnerOfferCategoriesFragment.MyPartnerOffers1> {
  private val RESPONSE_NAMES: List<String> = listOf("nodes")

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): PartnerOfferCategoriesFragment.MyPartnerOffers1 {
    var nodes: List<PartnerOfferCategoriesFragment.Node?>? = null
    while(true) {
      // Index 0 is the only handled result; any other value from selectName ends the loop.
      when(reader.selectName(RESPONSE_NAMES)) {
        // The outer NullableAdapter accepts "nodes": null and the inner one accepts null entries.
        // Each element is buffered, because MyPartnerOffers1NodeAdapter rewinds the reader to read
        // its object a second time.
        0 -> nodes = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(MyPartnerOffers1NodeAdapter,
            true)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PartnerOfferCategoriesFragment.MyPartnerOffers1(
      nodes = nodes
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: PartnerOfferCategoriesFragment.MyPartnerOffers1) {
    writer.name("nodes")
    // Keep this adapter chain identical to the one in fromJson; change both together.
    NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(MyPartnerOffers1NodeAdapter,
        true)))).toJson(writer, customScalarAdapters, value.nodes)
  }
}
