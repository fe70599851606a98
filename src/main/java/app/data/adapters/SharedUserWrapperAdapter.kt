/*
 * Converts the data object of PartnerOfferCategoriesQuery, whose single key sharedUser is
 * delegated to SharedUserAdapter. The ObjectAdapter's true flag buffers the nested object so
 * SharedUserAdapter can rewind it, and NullableAdapter maps JSON null to a null sharedUser.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoriesQuery

object SharedUserWrapperAdapter : Adapter<PartnerOfferCategoriesQuery.Data> {
    /**
     * The one name this object is searched for; it maps to branch 0.
     */
    private val SHARED_USER_FIELDS = listOf("sharedUser")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PartnerOfferCategoriesQuery.Data {
        // Left null if the key is absent or its value is JSON null.
        var sharedUser: PartnerOfferCategoriesQuery.SharedUser? = null
        while (true) {
            when (reader.selectName(SHARED_USER_FIELDS)) {
                // Buffering must stay on: SharedUserAdapter calls reader.rewind() to read the same
                // object twice, which requires the object held in memory.
                0 -> sharedUser = NullableAdapter(ObjectAdapter(SharedUserAdapter, true))
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A null sharedUser is accepted, so a response without the key still parses.
        return PartnerOfferCategoriesQuery.Data(
            sharedUser = sharedUser
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartnerOfferCategoriesQuery.Data
    ) {
        writer.name("sharedUser")
        // Built with the same chain as in fromJson; keep the two in step so a written value reads back.
        NullableAdapter(ObjectAdapter(SharedUserAdapter, true))
            .toJson(writer, customScalarAdapters, value.sharedUser)
    }

}
