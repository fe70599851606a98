/*
 * Converts the displayMetadata object of PartnerOfferCategoryByIdFeaturedOffersQuery, which holds
 * one required key, featuredDisplayStyling. Its value is delegated to OfferFragmentAdapter through
 * an ObjectAdapter that buffers the nested object in memory first (the true flag). The same chain
 * is used in both directions.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoryByIdFeaturedOffersQuery

object FeaturedDisplayStylingWrapperAdapter :
    Adapter<PartnerOfferCategoryByIdFeaturedOffersQuery.DisplayMetadata> {
    /**
     * selectName returns 0 for this name, the only index the loop handles.
     */
    private val FEATURED_DISPLAY_STYLING_FIELDS = listOf("featuredDisplayStyling")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PartnerOfferCategoryByIdFeaturedOffersQuery.DisplayMetadata {
        // Nullable only while reading; the result type needs a value, as the !! below enforces.
        var featuredDisplayStyling: PartnerOfferCategoryByIdFeaturedOffersQuery.FeaturedDisplayStyling? =
            null
        // Keys other than featuredDisplayStyling are skipped by selectName; the loop ends when it
        // returns -1 at the object's end.
        while (true) {
            when (reader.selectName(FEATURED_DISPLAY_STYLING_FIELDS)) {
                // The chain used here and in toJson must stay the same, or written output won't read
                // back.
                0 -> featuredDisplayStyling = ObjectAdapter(OfferFragmentAdapter, true)
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing featuredDisplayStyling key leaves the variable null, and the !! throws a
        // NullPointerException here.
        return PartnerOfferCategoryByIdFeaturedOffersQuery.DisplayMetadata(
            featuredDisplayStyling = featuredDisplayStyling!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartnerOfferCategoryByIdFeaturedOffersQuery.DisplayMetadata
    ) {
        writer.name("featuredDisplayStyling")
        // Same chain as in fromJson; change the two together.
        ObjectAdapter(OfferFragmentAdapter, true)
            .toJson(writer, customScalarAdapters, value.featuredDisplayStyling)
    }

}
