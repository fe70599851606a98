/*
 * Reads and writes PartnerOfferTagsFragment.MyPartnerTags. Its only field, nodes, goes through
 * stacked adapters: a nullable list of nullable elements, each element a buffered object parsed by
 * PartnerTagsOtherAdapter.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter

object MyPartnerTagsAdapter : Adapter<PartnerOfferTagsFragment.MyPartnerTags> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerOfferTagsFragment.MyPartnerTags {
      var nodes: List<PartnerOfferTagsFragment.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, "nodes": [null, {...}] yields a two-element list whose first entry is
          // null, while "nodes": null yields null.
          0 -> nodes = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(PartnerTagsOtherAdapter, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key is absent, the loop ends with nodes still null, which the nullable field
      // accepts.
      return PartnerOfferTagsFragment.MyPartnerTags(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerOfferTagsFragment.MyPartnerTags) {
      writer.name("nodes")
      // The "nodes" key is written even when the value is null.
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(PartnerTagsOtherAdapter, true)))).toJson(writer, customScalarAdapters, value.nodes)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "nodes"
    )

    const val ADAPTER_VERSION: Int = 8
  }
