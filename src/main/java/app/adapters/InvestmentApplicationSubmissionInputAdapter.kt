/*
 * Writes a ResubmitInvestmentApplicationInput as an optional clientMutationId, then a required
 * investmentAccountId string, then a required investmentApplication object. It differs from
 * InvestmentApplicationInputAdapter only by the account id pair; the nested application goes
 * through the same PersonalInformationInputAdapter.
 */
package app.adapters

import app.graphql.input.ResubmitInvestmentApplicationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Write-only adapter for ResubmitInvestmentApplicationInput; fromJson always throws.
 */
object InvestmentApplicationSubmissionInputAdapter : Adapter<ResubmitInvestmentApplicationInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResubmitInvestmentApplicationInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResubmitInvestmentApplicationInput) {
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
        }
        writer.name("investmentAccountId")
        // With clientMutationId Absent and investmentAccountId "a1", the output starts with
        // "investmentAccountId": "a1". StringAdapter needs a non-null String, so this key is never
        // null.
        StringAdapter.toJson(writer, customScalarAdapters, value.investmentAccountId)
        writer.name("investmentApplication")
        // ObjectAdapter supplies the braces for the nested application, since
        // PersonalInformationInputAdapter writes only name/value pairs.
        ObjectAdapter(PersonalInformationInputAdapter, false).toJson(writer, customScalarAdapters, value.investmentApplication)
    }
}
