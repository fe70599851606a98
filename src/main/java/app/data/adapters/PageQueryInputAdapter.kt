/*
 * Only serialises: fromJson throws, and toJson emits five keys in a fixed order: tagId, after,
 * before, first and last.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoriesForTagQuery

// Writes the variables of PartnerOfferCategoriesForTagQuery
object PageQueryInputAdapter : Adapter<PartnerOfferCategoriesForTagQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PartnerOfferCategoriesForTagQuery {
        // Throws IllegalStateException on any call, so this adapter cannot deserialise the query.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartnerOfferCategoriesForTagQuery,
    ) {
        writer.name("tagId")
        // All five values are nullable and each key is always written; a null value becomes JSON
        // null instead of being dropped.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagId)
        writer.name("after")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)
        writer.name("before")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
        writer.name("first")
        // first and last are written as numbers through NullableIntAdapter, and the string
        // arguments through NullableStringAdapter.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.first)
        writer.name("last")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.last)
    }
}
