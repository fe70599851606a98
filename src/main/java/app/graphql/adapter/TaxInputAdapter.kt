/*
 * Writes the input variable of ResubmitInvestmentApplicationMutation as a nested object via
 * InvestmentApplicationSubmissionInputAdapter; it does not parse, and fromJson throws an
 * IllegalStateException.
 */
package app.graphql.adapter

import app.adapters.InvestmentApplicationSubmissionInputAdapter
import app.graphql.ResubmitInvestmentApplicationMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TaxInputAdapter : Adapter<ResubmitInvestmentApplicationMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ResubmitInvestmentApplicationMutation {
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ResubmitInvestmentApplicationMutation,
    ) {
        // The caller must have opened the enclosing variables object, since only a name and value
        // are written here; the nested object itself is opened and closed by ObjectAdapter.
        writer.name("input")
        ObjectAdapter(InvestmentApplicationSubmissionInputAdapter, false).toJson(
            writer,
            customScalarAdapters,
            value.input
        )
    }
}
