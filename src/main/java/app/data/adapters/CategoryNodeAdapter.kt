/*
 * Reads and writes one Node of PartnerOfferCategoriesForTagQuery, made of its __typename and a
 * category fragment that PartnerOfferCategoryAdapter2 parses from the same object. After the loop
 * picks up __typename, rewind sends the reader back to the object's start so the fragment adapter
 * reads every key again. The reader passed in must therefore support rewinding, as the buffered
 * reader from obj(true) does.
 */
package app.data.adapters

import app.graphql2.PartnerOfferCategoryAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoriesForTagQuery

object CategoryNodeAdapter : Adapter<PartnerOfferCategoriesForTagQuery.Node> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PartnerOfferCategoriesForTagQuery.Node {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val _CategoryDetails = PartnerOfferCategoryAdapter2.fromJson(reader, customScalarAdapters)
        // A missing __typename fails here with NullPointerException, after the fragment has been
        // read.
        val __typename1 = __typename!!
        return PartnerOfferCategoriesForTagQuery.Node(
            __typename = __typename1,
            partnerOfferCategoriesFragment = _CategoryDetails,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartnerOfferCategoriesForTagQuery.Node,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Written without a key, so the category fields sit beside __typename in one object.
        PartnerOfferCategoryAdapter2.toJson(writer, customScalarAdapters, value.partnerOfferCategoriesFragment)
    }
}
