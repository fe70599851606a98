package app.adapters

import app.graphql.input.AssignAddonInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InvestmentSymbolInputAdapter : Adapter<AssignAddonInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignAddonInput = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AssignAddonInput
  ) {
    // optional fields are only written when a value is present
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
    }
    // investmentAccountId and symbol have no presence check and are written in this order after
    // any clientMutationId, each through ListAdapter.
    writer.name("investmentAccountId")
    StringAdapter.toJson(writer, customScalarAdapters, value.investmentAccountId)
    writer.name("symbol")
    StringAdapter.toJson(writer, customScalarAdapters, value.symbol)
  }
}
