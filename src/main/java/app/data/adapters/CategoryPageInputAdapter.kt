/*
 * Serialises the variables of PartnerOfferCategoryOffersByIdQuery for sending and refuses to
 * deserialise them.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoryOffersByIdQuery

object CategoryPageInputAdapter : Adapter<PartnerOfferCategoryOffersByIdQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerOfferCategoryOffersByIdQuery {
        // Always throws IllegalStateException; this adapter never reads the query's variables from
        // JSON.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartnerOfferCategoryOffersByIdQuery,
    ) {
        writer.name("categoryId")
        // categoryId is required and goes through StringAdapter, so it is never written as null.
        StringAdapter.toJson(writer, customScalarAdapters, value.categoryId)

        writer.name("after")
        // after and first may be null. In that case JSON null is written rather than the key being
        // left out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)

        writer.name("first")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.first)

    }
}
