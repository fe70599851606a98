/*
 * Writes a ProviderInput whose three fields, accountId, institutionId and publicToken, are all
 * Optional strings. Each field is tested separately, so any subset of them may be sent, always in
 * that order.
 */
package app.adapters

import app.graphql.input.ProviderInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LinkAccountInputAdapter : Adapter<ProviderInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProviderInput {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * When all three fields are Absent, nothing is written, and the object the caller opened stays
     * empty, as {}.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProviderInput) {
        // Optional fields are only written when present.
        if (value.accountId is Optional.Present) {
            writer.name("accountId")
            // Present(null) gives "accountId":null, while Absent omits the key; the same rule
            // holds for the two fields below.
            PresentAdapter(NullableStringAdapter).toJson(
                writer,
                customScalarAdapters,
                value.accountId
            )
        }
        if (value.institutionId is Optional.Present) {
            writer.name("institutionId")
            PresentAdapter(NullableStringAdapter).toJson(
                writer,
                customScalarAdapters,
                value.institutionId
            )
        }
        if (value.publicToken is Optional.Present) {
            // publicToken is written as an ordinary nullable JSON string, in the same way as the
            // other two fields.
            writer.name("publicToken")
            PresentAdapter(NullableStringAdapter).toJson(
                writer,
                customScalarAdapters,
                value.publicToken
            )
        }
    }
}
