/*
 * Maps one category node of SlimPartnerOfferCategoriesQuery to a Node holding __typename and the
 * fragment parsed by PartnerOfferCategoryAdapter3. fromJson needs two passes over one object: the
 * loop picks out __typename, then rewind lets the fragment adapter read the object again from its
 * first key. ConnectionAdapter calls it through obj(true), which buffers each array element so
 * that the rewind can work.
 */
package app.data.adapters

import app.graphql2.PartnerOfferCategoryAdapter3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.SlimPartnerOfferCategoriesQuery

// Adapter for Node
object NodeAdapter : Adapter<SlimPartnerOfferCategoriesQuery.Node> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SlimPartnerOfferCategoriesQuery.Node {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val _SlimPartnerOfferCategories =
            PartnerOfferCategoryAdapter3.fromJson(reader, customScalarAdapters)
        // Throws NullPointerException if the node had no __typename.
        val __typename = typename!!
        return SlimPartnerOfferCategoriesQuery.Node(
            __typename = __typename,
            slimPartnerOfferCategoriesFragment = _SlimPartnerOfferCategories,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SlimPartnerOfferCategoriesQuery.Node,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No key is written first, so the fragment's fields land in the node's object after
        // __typename.
        PartnerOfferCategoryAdapter3.toJson(writer, customScalarAdapters, value.slimPartnerOfferCategoriesFragment)
    }
}
