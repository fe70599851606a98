/*
 * Reads and writes one page of a category's partner offers: required pageInfo and an optional list
 * of optional nodes. pageInfo goes through NodeTypenameAdapter and each node through
 * ObjectWithTypenameAdapter, both inside ObjectAdapter with buffering on, so those adapters can
 * re-read their object. PartnerOfferAdapter3 reaches this adapter through its myFullPartnerOffers1
 * field, and toJson writes pageInfo and then nodes.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoryByIdOffersQuery

@Suppress("UNCHECKED_CAST")
object PageResultAdapter : Adapter<PartnerOfferCategoryByIdOffersQuery.MyFullPartnerOffers1> {
  private val FIELD_NAMES = listOf(
        "pageInfo",
        "nodes"
    )

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
      ): PartnerOfferCategoryByIdOffersQuery.MyFullPartnerOffers1 {
    var pageInfo: PartnerOfferCategoryByIdOffersQuery.PageInfo? = null
    var nodes: List<PartnerOfferCategoryByIdOffersQuery.Node?>? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // Index 0 is pageInfo and index 1 is nodes, following FIELD_NAMES.
        0 -> pageInfo = ObjectAdapter(NodeTypenameAdapter, true).fromJson(reader, customScalarAdapters)
        // Reading from the outside in: the outer NullableAdapter lets the whole list be null, and
        // ListAdapter reads the array. The inner NullableAdapter lets single entries be null, so
        // "nodes": [null, {...}] gives a two-item list whose first item is null.
        1 -> nodes = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(ObjectWithTypenameAdapter, true)))).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
        // pageInfo is asserted, so it must be present. nodes may be absent or null.
        return PartnerOfferCategoryByIdOffersQuery.MyFullPartnerOffers1(pageInfo = pageInfo!!, nodes = nodes)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerOfferCategoryByIdOffersQuery.MyFullPartnerOffers1) {
    writer.name("pageInfo")
    ObjectAdapter(NodeTypenameAdapter, true).toJson(writer, customScalarAdapters, value.pageInfo)

    writer.name("nodes")
    // The write side repeats the same adapter chain, so null lists and null entries come out as
    // JSON null.
    NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(ObjectWithTypenameAdapter, true)))).toJson(writer, customScalarAdapters, value.nodes)
  }
}
