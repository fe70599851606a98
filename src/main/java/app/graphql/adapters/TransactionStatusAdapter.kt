/*
 * A JSON adapter that reads and writes TransactionStatus as its raw string value.
 */
package app.graphql.adapters

import app.graphql.types.TransactionStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TransactionStatusAdapter : Adapter<TransactionStatus> {
  /**
   * The !! turns a null from nextString() into a NullPointerException before fromRawValue runs.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TransactionStatus = TransactionStatus.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TransactionStatus
  ) {
    // Writes rawValue, the same string form that fromJson passes to fromRawValue.
    writer.value(value.rawValue)
  }
}
