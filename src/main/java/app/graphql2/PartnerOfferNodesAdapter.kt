/*
 * Converts an object with a single nullable "nodes" array to and from DealFragment.MyTransactions.
 * Each element goes to PartnerOfferCategoryFragmentAdapter. Reading and writing share the same
 * nested adapter chain, and a missing or null array produces a MyTransactions with null nodes.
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
 * Reads DealFragment.MyTransactions from its single "nodes" field, each entry via
 * PartnerOfferCategoryFragmentAdapter.
 */
internal object PartnerOfferNodesAdapter : Adapter<DealFragment.MyTransactions> {
  private val RESPONSE_NAMES: List<String> = listOf("nodes")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DealFragment.MyTransactions {
    // Stays null when "nodes" never appears; the constructor accepts that null, so the field is
    // optional.
    var nodes: List<DealFragment.Node1?>? = null
    while(true) {
      // Index 0 is the only handled result; any other value from selectName ends the loop.
      when(reader.selectName(RESPONSE_NAMES)) {
        // The outer NullableAdapter accepts "nodes": null and the inner one accepts null entries.
        // ObjectAdapter with true buffers each element object before
        // PartnerOfferCategoryFragmentAdapter reads it.
        0 -> nodes = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(PartnerOfferCategoryFragmentAdapter,
            true)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DealFragment.MyTransactions(
      nodes = nodes
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: DealFragment.MyTransactions) {
    writer.name("nodes")
    // Must stay the same chain as in fromJson.
    NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(PartnerOfferCategoryFragmentAdapter,
        true)))).toJson(writer, customScalarAdapters, value.nodes)
  }
}
