package app.graphql.adapter

import app.data.graphql.GraphQLError
import app.graphql.ResubmitInvestmentApplicationMutation
import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

/**
 * Result of the resubmit mutation: an optional investment account and an optional error list, read
 * from one object.
 */
object InvestmentAccountAdapter : Adapter<ResubmitInvestmentApplicationMutation.ResubmitInvestmentApplication> {
    private val RESPONSE_NAMES = listOf("investmentAccount", "errors")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ResubmitInvestmentApplicationMutation.ResubmitInvestmentApplication {
        var investmentAccount: ResubmitInvestmentApplicationMutation.InvestmentAccount? = null
        var errors: List<GraphQLError>? = null
        // The two fields may come in either order. The loop stops at the first unlisted name.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> investmentAccount =
                    Adapters.nullable(Adapters.nonNull(PartnerTypedAdapter, true)).fromJson(
                        reader,
                        customScalarAdapters
                    )

                // A null list gives null errors, and an empty array gives an empty list. Each
                // element goes through TypedNodeAdapter2 and must not be null.
                1 -> errors =
                    Adapters.nullable(
                        Adapters.list(Adapters.nonNull(TypedNodeAdapter2, true))
                    ).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Both fields can be null at once, when neither key appears.
        return ResubmitInvestmentApplicationMutation.ResubmitInvestmentApplication(
            investmentAccount,
            errors
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ResubmitInvestmentApplicationMutation.ResubmitInvestmentApplication,
    ) {
        // Both names are always written, with null values when the fields are null.
        writer.name("investmentAccount")
        Adapters.nullable(Adapters.nonNull(PartnerTypedAdapter, true)).toJson(
            writer,
            customScalarAdapters,
            value.investmentAccount
        )
        writer.name("errors")
        Adapters.nullable(Adapters.list(Adapters.nonNull(TypedNodeAdapter2, true))).toJson(
            writer,
            customScalarAdapters,
            value.errors
        )
    }
}
