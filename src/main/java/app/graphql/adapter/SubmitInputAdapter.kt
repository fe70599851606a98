/*
 * Writes the input variable of CreateUserMutation as a nested JSON object under the key input, and
 * cannot read it back.
 */
package app.graphql.adapter

import app.adapters.SignUpInputAdapter
import app.graphql.CreateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object SubmitInputAdapter : Adapter<CreateUserMutation> {
    /**
     * Every call throws IllegalStateException, so only toJson is usable.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CreateUserMutation = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateUserMutation,
    ) {
        writer.name("input")
        // obj() opens the nested object and SignUpInputAdapter fills it from value.input. There is
        // no nullable() wrapper, so input is always written as an object.
        SignUpInputAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            value.input,
        )
    }
}
