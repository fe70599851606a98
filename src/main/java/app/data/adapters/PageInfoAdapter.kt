/*
 * Converts the pageInfo object of SlimPartnerOfferCategoriesQuery into a PageInfo holding
 * __typename and a page-info fragment, and back. This object shares its simple name with
 * app.graphql2.PageInfoAdapter, which parses the fragment, so that adapter is always called by its
 * fully qualified name. The reader is rewound after __typename is read so the fragment adapter
 * reads the object from its start.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.SlimPartnerOfferCategoriesQuery

// Adapter for PageInfo
object PageInfoAdapter : Adapter<SlimPartnerOfferCategoriesQuery.PageInfo> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SlimPartnerOfferCategoriesQuery.PageInfo {
        var typ: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typ = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        // Fully qualified because an unqualified PageInfoAdapter would resolve to this object and
        // recurse.
        val _PageInfo = app.graphql2.PageInfoAdapter.fromJson(reader, customScalarAdapters)
        val __typename = typ!!
        return SlimPartnerOfferCategoriesQuery.PageInfo(__typename = __typename, pageInfoFragment = _PageInfo)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SlimPartnerOfferCategoriesQuery.PageInfo,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        app.graphql2.PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfoFragment)
    }
}
