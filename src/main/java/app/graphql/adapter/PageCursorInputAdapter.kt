/*
 * Writes the paging variables after, before, first and last of AvailableBidsCountQuery as JSON
 * fields. Reading is not supported and throws.
 */
package app.graphql.adapter

import app.graphql.AvailableBidsCountQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageCursorInputAdapter : Adapter<AvailableBidsCountQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableBidsCountQuery {
        // Parsing this type from a response is not supported, so every call fails.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableBidsCountQuery) {
        // All four names are always written, in this order, and null values become JSON null
        // instead of being left out. For example, after = "x" with the other three null writes "x"
        // followed by three nulls.
        writer.name("after")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)
        writer.name("before")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
        writer.name("first")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.first)
        writer.name("last")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.last)
    }
}
