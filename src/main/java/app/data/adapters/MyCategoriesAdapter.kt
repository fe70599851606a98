/*
 * Reads and writes the SharedUser of PartnerOfferCategoriesForTagQuery, which holds only the
 * optional myCategories object handled by OfferConnectionAdapter.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import offers.PartnerOfferCategoriesForTagQuery

// Adapter for SharedUser
object MyCategoriesAdapter : Adapter<PartnerOfferCategoriesForTagQuery.SharedUser> {
    private val RESPONSE_NAMES = listOf("myCategories")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PartnerOfferCategoriesForTagQuery.SharedUser {
        var myCat: PartnerOfferCategoriesForTagQuery.MyCategories? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The object is read without buffering. A JSON null or an absent key both leave
                // myCat null.
                0 -> myCat = OfferConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Nothing here is force-unwrapped, so an empty object produces a SharedUser whose
        // myCategories is null.
        return PartnerOfferCategoriesForTagQuery.SharedUser(myCategories = myCat)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartnerOfferCategoriesForTagQuery.SharedUser,
    ) {
        writer.name("myCategories")
        // A null myCategories is written as JSON null under its key.
        OfferConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.myCategories)
    }
}
