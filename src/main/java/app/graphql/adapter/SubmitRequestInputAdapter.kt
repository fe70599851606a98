/*
 * Writes the input variable of AddressMutation as a nested JSON object under the key input, and
 * cannot read it back.
 */
package app.graphql.adapter

import app.adapters.UserAddressInputAdapter
import app.graphql.AddressMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object SubmitRequestInputAdapter : Adapter<AddressMutation> {
    /**
     * Every call throws IllegalStateException, so only toJson is usable.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AddressMutation = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddressMutation,
    ) {
        writer.name("input")
        // obj() opens the nested object and UserAddressInputAdapter fills it from value.input.
        // There is no nullable() wrapper, so input is always written as an object.
        UserAddressInputAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            value.input,
        )
    }
}
