/*
 * Reads and writes the PageInfo of PartnerOfferCategoriesForTagQuery as its __typename plus the
 * page-info fragment from app.graphql2.PageInfoAdapter, both taken from one JSON object. Reading
 * collects __typename, rewinds to the object's start, and then lets the fragment adapter parse the
 * object. The reader must therefore support rewinding, as the buffered reader from obj(true) does.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoriesForTagQuery

object TagNodeAdapter : Adapter<PartnerOfferCategoriesForTagQuery.PageInfo> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PartnerOfferCategoriesForTagQuery.PageInfo {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        // Qualified with its package because this package also has a PageInfoAdapter.
        val _PageInfo = app.graphql2.PageInfoAdapter.fromJson(reader, customScalarAdapters)
        // Throws NullPointerException when __typename was absent, after the fragment has already
        // been read.
        val __typename1 = __typename!!
        return PartnerOfferCategoriesForTagQuery.PageInfo(
            __typename = __typename1,
            pageInfoFragment = _PageInfo,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartnerOfferCategoriesForTagQuery.PageInfo,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Written with no key, so the fragment's fields follow __typename in the same object.
        app.graphql2.PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfoFragment)
    }
}
