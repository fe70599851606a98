/*
 * Writes a RegistrationCompleteInput, whose only field is the optional clientMutationId; fromJson
 * refuses to read and throws IllegalStateException.
 */
package app.adapters

import app.graphql.input.RegistrationCompleteInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MutationOnlyInputAdapter : Adapter<RegistrationCompleteInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegistrationCompleteInput {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * With clientMutationId Absent, the method writes nothing, so the caller's object comes out as
     * {}. With Present("abc") it is {"clientMutationId":"abc"}, and with Present(null) it is
     * {"clientMutationId":null}.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegistrationCompleteInput) {
        // Optional fields are only written when present.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            PresentAdapter(NullableStringAdapter).toJson(
                writer,
                customScalarAdapters,
                value.clientMutationId
            )
        }
    }
}
