/*
 * Writes the pagination arguments of TransactionTagsQuery (after, before, first, last) as JSON
 * fields; it cannot read them back.
 */
package app.graphql.adapter

import app.graphql.TransactionTagsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PaginationInputAdapter: Adapter<TransactionTagsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TransactionTagsQuery {
    // Decoding with this adapter fails on every call, whatever the reader holds.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TransactionTagsQuery) {
    // All four keys are always written in this fixed order; a null value becomes an explicit JSON
    // null rather than an omitted key.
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
