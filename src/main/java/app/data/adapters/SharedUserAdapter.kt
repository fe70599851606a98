/*
 * Reads and writes the sharedUser object of PartnerOfferCategoriesQuery: a __typename key plus
 * fields read by PartnerOfferCategoriesUserFragmentAdapter. fromJson makes two passes over one
 * object, first collecting __typename, then rewinding so the fragment adapter parses the whole
 * object from its start. The rewind needs a buffered reader, which SharedUserWrapperAdapter
 * provides with ObjectAdapter(SharedUserAdapter, true). toJson writes __typename and then the
 * fragment's fields into the same object.
 */
package app.data.adapters

import app.graphql2.PartnerOfferCategoriesUserFragment
import app.graphql2.PartnerOfferCategoriesUserFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoriesQuery

object SharedUserAdapter : Adapter<PartnerOfferCategoriesQuery.SharedUser> {
    /**
     * The first pass asks only for __typename; selectName skips every other key until the object
     * ends.
     */
    private val TYPENAME_FIELDS = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PartnerOfferCategoriesQuery.SharedUser {
        var typename: String? = null
        // Ends when selectName returns -1 at the end of the object, leaving the reader there until
        // the rewind below.
        while(true) {
            when(reader.selectName(TYPENAME_FIELDS)) {
                // Should __typename appear twice, the later value overwrites the earlier one.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        // Starts from the beginning of the object again, so this adapter sees every key, including
        // __typename.
        val partnerOfferCategoriesUserFragment: PartnerOfferCategoriesUserFragment =
            PartnerOfferCategoriesUserFragmentAdapter.fromJson(reader, customScalarAdapters)
        // With no __typename key in the object, the !! throws a NullPointerException here.
        return PartnerOfferCategoriesQuery.SharedUser(
            __typename = typename!!,
            partnerOfferCategoriesUserFragment = partnerOfferCategoriesUserFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartnerOfferCategoriesQuery.SharedUser
    ) {
        // __typename goes first, in the object the caller opened, before the fragment's own keys.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No writer.name call precedes the fragment, so its fields land in the same object as __typename,
        // matching the single-object read in fromJson.
        PartnerOfferCategoriesUserFragmentAdapter.toJson(
            writer,
            customScalarAdapters,
            value.partnerOfferCategoriesUserFragment
        )
    }
}
