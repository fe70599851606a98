/*
 * Writes RemoveAddOnMutation's variables as one "input" object filled by
 * InvestmentSymbolInputAdapter2. Reading is not supported.
 */
package app.graphql.adapter

import app.adapters.InvestmentSymbolInputAdapter2
import app.graphql.RemoveAddOnMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object DepositInputAdapter2 : Adapter<RemoveAddOnMutation> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveAddOnMutation {
    // Always throws IllegalStateException, because this adapter only serializes variables and
    // never parses a response.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RemoveAddOnMutation
  ) {
    writer.name("input")
    // obj() opens and closes the nested object around the fields the inner adapter writes.
    InvestmentSymbolInputAdapter2.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
