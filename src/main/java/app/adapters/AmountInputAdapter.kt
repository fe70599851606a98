/*
 * Writes OnetimeDepositRequest as a single required amount field; fromJson throws, so the adapter
 * only writes.
 */
package app.adapters

import app.graphql.input.OnetimeDepositRequest
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AmountInputAdapter : Adapter<OnetimeDepositRequest> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnetimeDepositRequest = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnetimeDepositRequest
  ) {
    writer.name("amount")
    // amount is not Optional and goes through the non-null StringAdapter, so every written object
    // carries it as a string.
    StringAdapter.toJson(writer, customScalarAdapters, value.amount)
  }
}
