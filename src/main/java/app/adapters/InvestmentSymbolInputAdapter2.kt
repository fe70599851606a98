/*
 * Writes a RemoveAddonInput into an object the caller has opened: an optional clientMutationId,
 * then the two required strings investmentAccountId and symbol, in that order.
 */
package app.adapters

import app.graphql.input.RemoveAddonInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Write-only adapter for RemoveAddonInput; fromJson always throws IllegalStateException.
 */
object InvestmentSymbolInputAdapter2 : Adapter<RemoveAddonInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveAddonInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveAddonInput) {
        // Skipped entirely unless clientMutationId is a Optional.Present.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
        }
        // investmentAccountId and symbol are written unconditionally and through StringAdapter, so
        // neither can be null. For example, clientMutationId Present("m1"), investmentAccountId
        // "a1" and symbol "S" give "clientMutationId": "m1", "investmentAccountId": "a1",
        // "symbol": "S". With clientMutationId Absent, the first pair is dropped.
        writer.name("investmentAccountId")
        StringAdapter.toJson(writer, customScalarAdapters, value.investmentAccountId)
        writer.name("symbol")
        StringAdapter.toJson(writer, customScalarAdapters, value.symbol)
    }
}
