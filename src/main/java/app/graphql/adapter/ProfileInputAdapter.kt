/*
 * Serializes the variables of BidResponseMutation as an "input" key holding a nested object
 * written by ResponseInputAdapter; the type has no reading path.
 */
package app.graphql.adapter

import app.adapters.ResponseInputAdapter
import app.graphql.BidResponseMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * fromJson() always throws IllegalStateException. Only toJson() works, and it writes BidResponseMutation.input
 * under "input" via ResponseInputAdapter.
 */
object ProfileInputAdapter : Adapter<BidResponseMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BidResponseMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BidResponseMutation,
  ) {
    // Only a key and its value are written here, so the caller must open the variables object
    // before this call and close it after.
    writer.name("input")
    ObjectAdapter(ResponseInputAdapter, false).toJson(writer, customScalarAdapters,
        value.input)
  }
}
