/*
 * Builds the MyCategories connection of SlimPartnerOfferCategoriesQuery from its nodes array and
 * pageInfo object, and writes them back in that order. Each node goes through NodeAdapter and
 * pageInfo through PageInfoAdapter. Both are wrapped in obj(true) because those adapters rewind
 * the reader to reread their object for a fragment.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import offers.SlimPartnerOfferCategoriesQuery

// Adapter for MyCategories
object ConnectionAdapter : Adapter<SlimPartnerOfferCategoriesQuery.MyCategories> {
    private val RESPONSE_NAMES = listOf("nodes", "pageInfo")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SlimPartnerOfferCategoriesQuery.MyCategories {
        var nodes: List<SlimPartnerOfferCategoriesQuery.Node?>? = null
        var pageInfo: SlimPartnerOfferCategoriesQuery.PageInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Both the array and each element may be null, giving List<Node?>?. For example,
                // [null, {...}] yields a two-item list whose first item is null.
                0 -> nodes = NodeAdapter.obj(true).nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                1 -> pageInfo = PageInfoAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // pageInfo is required, so a response without it makes !! throw. A missing nodes key just
        // leaves nodes null.
        return SlimPartnerOfferCategoriesQuery.MyCategories(nodes = nodes, pageInfo = pageInfo!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SlimPartnerOfferCategoriesQuery.MyCategories,
    ) {
        writer.name("nodes")
        NodeAdapter.obj(true).nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.nodes)
        writer.name("pageInfo")
        PageInfoAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
}
