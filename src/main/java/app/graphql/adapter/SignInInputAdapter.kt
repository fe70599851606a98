/*
 * Serializes the variables of SubmitInvestmentApplicationMutation by writing its input under
 * "input" through InvestmentApplicationInputAdapter; it can only write.
 */
package app.graphql.adapter

import app.graphql.SubmitInvestmentApplicationMutation
import app.adapters.InvestmentApplicationInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object SignInInputAdapter : Adapter<SubmitInvestmentApplicationMutation> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitInvestmentApplicationMutation) {
        // Just this pair is written; the caller owns the enclosing variables object.
        writer.name("input")
        InvestmentApplicationInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }

    /**
     * Input objects never come back in a response, so reading throws IllegalStateException right
     * away.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitInvestmentApplicationMutation {
        throw IllegalStateException("Input type used in output position")
    }
}
