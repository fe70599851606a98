/*
 * Reads and writes the MyFullPartnerOffers1 connection of PartnerOfferCategoryOffersByIdQuery: a
 * required pageInfo object and an optional array of nodes. pageInfo goes through PageMetaAdapter
 * and each node through CategoryItemAdapter. Both are wrapped in obj(true) because each of those
 * adapters rewinds to reread its object for a fragment.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import offers.PartnerOfferCategoryOffersByIdQuery

// Adapter for MyFullPartnerOffers1
object NodesPageAdapter : Adapter<PartnerOfferCategoryOffersByIdQuery.MyFullPartnerOffers1> {
    private val RESPONSE_NAMES = listOf("pageInfo", "nodes")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PartnerOfferCategoryOffersByIdQuery.MyFullPartnerOffers1 {
        var pageInfo: PartnerOfferCategoryOffersByIdQuery.PageInfo? = null
        var nodes: List<PartnerOfferCategoryOffersByIdQuery.Node?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> pageInfo = PageMetaAdapter.obj(true).fromJson(reader, customScalarAdapters)
                // The array and every element may be null. For example, a nodes value of [{...},
                // null] gives a list of size 2 whose last entry is null.
                1 -> nodes = CategoryItemAdapter.obj(true).nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws if pageInfo never appeared. A missing nodes key is allowed and leaves nodes null.
        return PartnerOfferCategoryOffersByIdQuery.MyFullPartnerOffers1(pageInfo = pageInfo!!, nodes = nodes)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartnerOfferCategoryOffersByIdQuery.MyFullPartnerOffers1,
    ) {
        writer.name("pageInfo")
        PageMetaAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("nodes")
        CategoryItemAdapter.obj(true).nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.nodes)
    }
}
