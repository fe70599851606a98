/*
 * Converts one category node of PartnerOfferCategoriesUserFragment between JSON and the model. The
 * node's JSON object holds __typename beside the fields that PartnerOfferCategoryAdapter2 handles.
 * fromJson takes __typename first, then rewinds the same reader so that adapter parses the object
 * again from its start. toJson writes __typename and lets that adapter add its fields to the same
 * open object.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryNodeAdapter2 : Adapter<PartnerOfferCategoriesUserFragment.CategoryNode> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PartnerOfferCategoriesUserFragment.CategoryNode {
        var typename: String? = null
        // Loops while selectName matches __typename (index 0) and stops on any other result; a
        // repeated __typename overwrites the earlier value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment's own adapter reads the same object.
        reader.rewind()
        // The rewind works because MyCategoriesAdapter wraps this adapter in obj(true), which
        // buffers each node object in memory.
        val partnerOfferCategoriesFragment =
            PartnerOfferCategoryAdapter2.fromJson(reader, customScalarAdapters)
        // typename!! throws NullPointerException when the object had no __typename.
        return PartnerOfferCategoriesUserFragment.CategoryNode(
            typename = typename!!,
            partnerOfferCategoriesFragment = partnerOfferCategoriesFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartnerOfferCategoriesUserFragment.CategoryNode,
    ) {
        // No beginObject or endObject here, because the enclosing obj() wrapper opens and closes
        // the object, so __typename and the fragment fields end up in one JSON object.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        PartnerOfferCategoryAdapter2.toJson(
            writer,
            customScalarAdapters,
            value.partnerOfferCategoriesFragment,
        )
    }
}
