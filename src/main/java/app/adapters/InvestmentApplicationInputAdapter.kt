/*
 * Writes a SubmitInvestmentApplicationInput as an optional clientMutationId and a required
 * investmentApplication object. The nested object is produced by PersonalInformationInputAdapter,
 * the same adapter InvestmentApplicationSubmissionInputAdapter uses, so both inputs send the
 * application in one shape.
 */
package app.adapters

import app.graphql.input.SubmitInvestmentApplicationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Write-only adapter for SubmitInvestmentApplicationInput; fromJson always throws.
 */
object InvestmentApplicationInputAdapter : Adapter<SubmitInvestmentApplicationInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitInvestmentApplicationInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitInvestmentApplicationInput) {
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
        }
        writer.name("investmentApplication")
        // ObjectAdapter writes the braces around the nested value, which
        // PersonalInformationInputAdapter never writes itself. Dropping the wrapper would put
        // employmentStatus, country and the rest straight into the outer object.
        ObjectAdapter(PersonalInformationInputAdapter, false).toJson(writer, customScalarAdapters, value.investmentApplication)
    }
}
