/*
 * Writes the paging variables of AvailableBidsQuery as four name and value pairs in a fixed order.
 * fromJson always throws IllegalStateException.
 */
package app.graphql.adapter

import app.graphql.AvailableBidsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// region Input adapters

internal object PaginationInputAdapter2 : Adapter<AvailableBidsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableBidsQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AvailableBidsQuery) {
    writer.name("after")
    // NullableStringAdapter writes a JSON null when the field is null, so the key is emitted even
    // when no cursor is set.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
    writer.name("first")
    // The counts use NullableIntAdapter the same way. For example, first = 20 writes "first": 20,
    // and first = null writes "first": null.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.first)
    writer.name("last")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.last)
  }
}

// endregion
