/*
 * Converts the data object of PartnerOfferCategoryByIdFeaturedOffersQuery, whose single key
 * findPartnerOfferCategoryById is read and written by PartnerOfferAdapter2 inside an unbuffered
 * ObjectAdapter. Because NullableAdapter sits outside, a JSON null or a missing key both yield a
 * null category instead of an error.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoryByIdFeaturedOffersQuery

object FindPartnerOfferCategoryWrapperAdapter :
    Adapter<PartnerOfferCategoryByIdFeaturedOffersQuery.Data> {
    /**
     * The only name selectName looks for; its index, 0, picks the branch below.
     */
    private val FIND_PARTNER_OFFER_CATEGORY_FIELDS = listOf("findPartnerOfferCategoryById")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PartnerOfferCategoryByIdFeaturedOffersQuery.Data {
        // Starts null and keeps that value unless the key is found with a non-null object.
        var findPartnerOfferCategoryById: PartnerOfferCategoryByIdFeaturedOffersQuery.FindPartnerOfferCategoryById? =
            null
        // Loops until selectName returns -1 at the end of the object, skipping any key it was not
        // given.
        while (true) {
            when (reader.selectName(FIND_PARTNER_OFFER_CATEGORY_FIELDS)) {
                // NullableAdapter returns null for a JSON null without calling the inner adapters;
                // otherwise ObjectAdapter reads the braces and PartnerOfferAdapter2 reads the
                // inner keys.
                0 -> findPartnerOfferCategoryById =
                    NullableAdapter(ObjectAdapter(PartnerOfferAdapter2, false))
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Built whether or not the key was present, so callers must handle a null
        // findPartnerOfferCategoryById.
        return PartnerOfferCategoryByIdFeaturedOffersQuery.Data(
            findPartnerOfferCategoryById = findPartnerOfferCategoryById
        )
    }

    /**
     * Writes just this key and value; the enclosing braces are the caller's job.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartnerOfferCategoryByIdFeaturedOffersQuery.Data
    ) {
        writer.name("findPartnerOfferCategoryById")
        // Same chain as in fromJson; keep both in step.
        NullableAdapter(ObjectAdapter(PartnerOfferAdapter2, false))
            .toJson(writer, customScalarAdapters, value.findPartnerOfferCategoryById)
    }

}
