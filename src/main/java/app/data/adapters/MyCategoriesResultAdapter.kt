/*
 * Reads and writes the SharedUser of SlimPartnerOfferCategoriesQuery, which combines two selected
 * fields with a tags-connection fragment read from the same JSON object. The loop takes __typename
 * and myCategories, the latter built by ConnectionAdapter. The reader is then rewound so
 * PartnerTagsAdapter parses the whole object from its first key. Writing mirrors this: the two
 * named fields first, then the fragment's output in the same object.
 */
package app.data.adapters

import app.graphql2.PartnerTagsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import offers.SlimPartnerOfferCategoriesQuery

// Adapter for SharedUser
object MyCategoriesResultAdapter : Adapter<SlimPartnerOfferCategoriesQuery.SharedUser> {
    private val RESPONSE_NAMES = listOf("__typename", "myCategories")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SlimPartnerOfferCategoriesQuery.SharedUser {
        var typename: String? = null
        var myCategories: SlimPartnerOfferCategoriesQuery.MyCategories? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // A null or absent myCategories leaves the variable null, since this value is not
                // required.
                1 -> myCategories = ConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val _PartnerOfferTagsConnection = PartnerTagsAdapter.fromJson(reader, customScalarAdapters)
        // Only __typename is required; this !! throws if it was missing, after the fragment has
        // already been parsed.
        val __typename = typename!!

        return SlimPartnerOfferCategoriesQuery.SharedUser(
            __typename = __typename,
            myCategories = myCategories,
            partnerOfferTagsConnectionFragment = _PartnerOfferTagsConnection,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SlimPartnerOfferCategoriesQuery.SharedUser,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("myCategories")
        ConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.myCategories)
        // Called with no key, so the fragment writes its own fields after myCategories inside the
        // same object.
        PartnerTagsAdapter.toJson(writer, customScalarAdapters, value.partnerOfferTagsConnectionFragment)
    }
}
