/*
 * Maps ResubmitInvestmentApplicationMutation.Data to and from a JSON object with one nullable
 * field, resubmitInvestmentApplication, which InvestmentAccountAdapter converts.
 */
package app.graphql.adapter

import app.graphql.ResubmitInvestmentApplicationMutation.Data
import app.graphql.ResubmitInvestmentApplicationMutation.ResubmitInvestmentApplication
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ResubmitApplicationAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("resubmitInvestmentApplication")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Data {
        // Null when the key is missing or holds JSON null, and Data takes the null as it is.
        var resubmitInvestmentApplication: ResubmitInvestmentApplication? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    resubmitInvestmentApplication =
                        InvestmentAccountAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return Data(resubmitInvestmentApplication = resubmitInvestmentApplication)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        writer.name("resubmitInvestmentApplication")
        // nullable() writes JSON null for a null value, so the key still appears in the output.
        InvestmentAccountAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.resubmitInvestmentApplication,
        )
    }
}
