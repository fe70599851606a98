/*
 * Converts one node of the partner offers list between JSON and
 * SlimPartnerOfferCategoriesFragment.Node. fromJson reads __typename, rewinds, and lets
 * AdUnionAdapter parse the same object into the offer fragment. toJson writes __typename and then
 * AdUnionAdapter's fields into one object. The rewind works because PartnerOffersAdapter wraps
 * this adapter in obj(true), which buffers each node.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PartnerOfferNodeAdapter : Adapter<SlimPartnerOfferCategoriesFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SlimPartnerOfferCategoriesFragment.Node {
        // Stays null unless __typename is present; the typename!! below then throws
        // NullPointerException.
        var typename: String? = null
        loop@ while (true) {
            // Any selectName result other than index 0 ends the scan, so only __typename is taken
            // before the rewind.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment's own adapter reads the same object.
        reader.rewind()
        // After the rewind, AdUnionAdapter starts again at the object's first name and sees
        // __typename as well.
        val slimPartnerOfferUnionFragment = AdUnionAdapter.fromJson(reader, customScalarAdapters)
        return SlimPartnerOfferCategoriesFragment.Node(
            __typename = typename!!,
            slimPartnerOfferUnionFragment = slimPartnerOfferUnionFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SlimPartnerOfferCategoriesFragment.Node,
    ) {
        // The object braces come from the obj(true) wrapper in PartnerOffersAdapter, so __typename
        // and the offer fields share one JSON object.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        AdUnionAdapter.toJson(writer, customScalarAdapters, value.slimPartnerOfferUnionFragment)
    }
}
