/*
 * Writes a CreateUserFeatureOptInInput as GraphQL input fields: clientMutationId when it is
 * Optional.Present, and the feature string on every call. Only serialization is supported;
 * fromJson throws IllegalStateException for any reader.
 */
package app.adapters

import app.graphql.input.CreateUserFeatureOptInInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeatureInputAdapter : Adapter<CreateUserFeatureOptInInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserFeatureOptInInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateUserFeatureOptInInput) {
        // Optional fields are only written when present.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            // A Present value that holds null is still written, as an explicit JSON null, which
            // differs from Absent, where the key is left out.
            PresentAdapter(NullableStringAdapter).toJson(
                writer,
                customScalarAdapters,
                value.clientMutationId
            )
        }
        // feature is required, so it is written on every call as a plain JSON string.
        writer.name("feature")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.feature
        )
    }
}
