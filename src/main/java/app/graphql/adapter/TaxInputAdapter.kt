package app.graphql.adapter

import app.adapters.InvestmentApplicationSubmissionInputAdapter
import app.graphql.ResubmitInvestmentApplicationMutation
import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

/**
 * Writes the "input" variable of the resubmit mutation through
 * InvestmentApplicationSubmissionInputAdapter.
 */
object TaxInputAdapter : Adapter<ResubmitInvestmentApplicationMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ResubmitInvestmentApplicationMutation {
        // Always throws, because these variables are only written.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ResubmitInvestmentApplicationMutation,
    ) {
        writer.name("input")
        Adapters.adapter(InvestmentApplicationSubmissionInputAdapter).toJson(
            writer,
            customScalarAdapters,
            value.input
        )
    }
}
