/*
 * Reads and writes the PageInfo of PartnerOfferCategoryOffersByIdQuery, pairing its __typename
 * with the page-info fragment that app.graphql2.PageInfoAdapter parses from the same object.
 * NodesPageAdapter calls it through obj(true), which buffers the object. That buffering lets the
 * rewind after the __typename loop send the fragment adapter back to the first key.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoryOffersByIdQuery

// Adapter for PageInfo
object PageMetaAdapter : Adapter<PartnerOfferCategoryOffersByIdQuery.PageInfo> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PartnerOfferCategoryOffersByIdQuery.PageInfo {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val pageData = app.graphql2.PageInfoAdapter.fromJson(reader, customScalarAdapters)
        // A pageInfo object without __typename throws here, after the fragment has already been
        // read.
        val typename = __typename!!
        return PartnerOfferCategoryOffersByIdQuery.PageInfo(
            __typename = typename,
            pageInfoFragment = pageData,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartnerOfferCategoryOffersByIdQuery.PageInfo,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's output is appended to the current object without a key of its own.
        app.graphql2.PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfoFragment)
    }
}
