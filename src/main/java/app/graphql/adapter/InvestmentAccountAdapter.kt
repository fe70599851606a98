/*
 * Reads and writes the result of the resubmit investment application mutation, which carries an
 * optional investment account and an optional list of errors. The account goes through
 * PartnerTypedAdapter and each error through TypedNodeAdapter2, both wrapped in ObjectAdapter with
 * buffering on, so those adapters receive a reader that can be rewound. Either field may be null
 * or missing, and the result is built without non-null checks.
 */
package app.graphql.adapter

import app.graphql.ResubmitInvestmentApplicationMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InvestmentAccountAdapter : Adapter<ResubmitInvestmentApplicationMutation.ResubmitInvestmentApplication> {
    private val RESPONSE_NAMES = listOf("investmentAccount", "errors")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ResubmitInvestmentApplicationMutation.ResubmitInvestmentApplication {
        var investmentAccount: ResubmitInvestmentApplicationMutation.InvestmentAccount? = null
        var errors: List<ResubmitInvestmentApplicationMutation.Error>? = null
        while (true) {
            // Fields may arrive in either order because selectName matches by name: index 0 fills
            // investmentAccount and index 1 fills errors; any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> investmentAccount =
                    NullableAdapter(ObjectAdapter(PartnerTypedAdapter, true)).fromJson(
                        reader,
                        customScalarAdapters
                    )

                1 -> errors =
                    NullableAdapter(
                        ListAdapter(ObjectAdapter(TypedNodeAdapter2, true))
                    ).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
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
        writer.name("investmentAccount")
        NullableAdapter(ObjectAdapter(PartnerTypedAdapter, true)).toJson(
            writer,
            customScalarAdapters,
            value.investmentAccount
        )
        // errors is written after investmentAccount, so the output field order is fixed whatever
        // order the input had.
        writer.name("errors")
        NullableAdapter(ListAdapter(ObjectAdapter(TypedNodeAdapter2, true))).toJson(
            writer,
            customScalarAdapters,
            value.errors
        )
    }
}
