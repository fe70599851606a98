/*
 * Writes the pagination arguments of SlimPartnerOfferCategoriesQuery as JSON: two nullable strings
 * and two nullable ints. Reading is refused with an exception, so this adapter works only for
 * output to a request.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.SlimPartnerOfferCategoriesQuery

object PaginationInputAdapter : Adapter<SlimPartnerOfferCategoriesQuery> {
    /**
     * Any attempt to parse this type ends in the IllegalStateException below; nothing is read from
     * reader.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SlimPartnerOfferCategoriesQuery {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Emits bare name/value pairs with no beginObject or endObject, so the caller must wrap them
     * in an object.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SlimPartnerOfferCategoriesQuery
    ) {

        // All four keys go to writer.name on every call, in this fixed order, whatever the value holds for
        // each.
        writer.name("after")
        // Nulls are written as JSON null, not left out: with only first = 10 set, the pairs are
        // "after":null, "before":null, "first":10, "last":null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)

        writer.name("before")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)

        writer.name("first")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.first)

        writer.name("last")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.last)
    }

}
