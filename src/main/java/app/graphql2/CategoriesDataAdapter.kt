/*
 * Converts an object with a single nullable "nodes" array to and from
 * DealFragment.MyMonetizedProgress. Each element goes to PartnerOfferCategoriesFragmentAdapter.
 * Reading and writing use the same nested adapter chain, so toJson output reads back with the same
 * shape.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads DealFragment.MyMonetizedProgress from its one "nodes" field, each entry via
 * PartnerOfferCategoriesFragmentAdapter.
 */
internal object CategoriesDataAdapter : Adapter<DealFragment.MyMonetizedProgress> {
  private val RESPONSE_NAMES: List<String> = listOf("nodes")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DealFragment.MyMonetizedProgress {
    // Stays null when "nodes" never appears, and the constructor accepts that null, so a missing
    // field does not throw.
    var nodes: List<DealFragment.Node?>? = null
    while(true) {
      // Index 0 is the only handled result; any other value from selectName ends the loop.
      when(reader.selectName(RESPONSE_NAMES)) {
        // The outer NullableAdapter accepts "nodes": null and the inner one accepts null entries,
        // so [{...}, null] gives a two-element list whose second entry is null. ObjectAdapter with
        // true buffers each element object before handing it on.
        0 -> nodes = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(PartnerOfferCategoriesFragmentAdapter,
            true)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DealFragment.MyMonetizedProgress(
      nodes = nodes
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: DealFragment.MyMonetizedProgress) {
    writer.name("nodes")
    // Keep this chain identical to the one in fromJson.
    NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(PartnerOfferCategoriesFragmentAdapter,
        true)))).toJson(writer, customScalarAdapters, value.nodes)
  }
}
