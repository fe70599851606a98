/*
 * Converts the displayMetadata object of SlimPartnerOfferCategoriesFragment, which holds
 * __typename beside the fields PartnerOfferCategoryAdapter reads. fromJson takes __typename,
 * rewinds, and lets that adapter parse the same object into the display metadata fragment, then
 * pairs the two results. toJson writes both parts into one object that the caller has already
 * opened.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisplayMetadataAdapter : Adapter<SlimPartnerOfferCategoriesFragment.DisplayMetadata> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SlimPartnerOfferCategoriesFragment.DisplayMetadata {
        var typename: String? = null
        // Only index 0 (__typename) is handled, and any other selectName result ends the scan
        // before the rewind.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment's own adapter reads the same object.
        reader.rewind()
        // The rewind needs a buffered object, which PartnerOfferCategoryAdapter3 provides by
        // reading displayMetadata through DisplayMetadataAdapter.obj(true).
        val partnerOfferCategoryDisplayMetadataFragment =
            PartnerOfferCategoryAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required: if the object lacks it, typename!! throws NullPointerException
        // before the model is built.
        return SlimPartnerOfferCategoriesFragment.DisplayMetadata(
            __typename = typename!!,
            partnerOfferCategoryDisplayMetadataFragment =
                partnerOfferCategoryDisplayMetadataFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SlimPartnerOfferCategoriesFragment.DisplayMetadata,
    ) {
        // The object brackets come from the obj(true) wrapper in the caller, so the fragment's
        // fields follow __typename inside the same JSON object.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PartnerOfferCategoryAdapter.toJson(
            writer,
            customScalarAdapters,
            value.partnerOfferCategoryDisplayMetadataFragment,
        )
    }
}
