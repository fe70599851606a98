/*
 * Maps the MyCategories object of PartnerOfferCategoriesForTagQuery, which holds a nodes list and
 * a pageInfo object. Each list element goes to CategoryNodeAdapter and pageInfo goes to
 * TagNodeAdapter, both behind buffered ObjectAdapters. toJson writes the two keys through the same
 * adapter chains used for reading.
 */
package app.data.adapters

import offers.PartnerOfferCategoriesForTagQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OfferConnectionAdapter : Adapter<PartnerOfferCategoriesForTagQuery.MyCategories> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerOfferCategoriesForTagQuery.MyCategories {
    var nodes: List<PartnerOfferCategoriesForTagQuery.Node?>? = null
    var pageInfo: PartnerOfferCategoriesForTagQuery.PageInfo? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // There are two NullableAdapter layers: the outer one lets the whole list be null and the
        // inner one lets single entries be null. For example, [{...}, null] reads as a two-item
        // list whose second item is null.
        0 -> nodes = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(CategoryNodeAdapter,
            true)))).fromJson(reader, customScalarAdapters)
        1 -> pageInfo = ObjectAdapter(TagNodeAdapter,
            true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // pageInfo is required and has no NullableAdapter, so a missing key makes the !! throw.
    return PartnerOfferCategoriesForTagQuery.MyCategories(
      nodes = nodes,
      pageInfo = pageInfo!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerOfferCategoriesForTagQuery.MyCategories,
  ) {
    writer.name("nodes")
    NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(CategoryNodeAdapter,
        true)))).toJson(writer, customScalarAdapters, value.nodes)
    writer.name("pageInfo")
    ObjectAdapter(TagNodeAdapter, true).toJson(writer, customScalarAdapters, value.pageInfo)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "nodes",
    "pageInfo",
  )
}
