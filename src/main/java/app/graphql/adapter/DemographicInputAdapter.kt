/*
 * Serializes the variables of ConfirmPhoneMutation by writing its input object under "input" with
 * ConfirmationInputAdapter; reading is not supported.
 */
package app.graphql.adapter

import app.adapters.ConfirmationInputAdapter
import app.graphql.ConfirmPhoneMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object DemographicInputAdapter : Adapter<ConfirmPhoneMutation> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfirmPhoneMutation) {
        // Only this one name/value pair is written; the surrounding variables object belongs to
        // the caller.
        writer.name("input")
        ConfirmationInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }

    /**
     * Mutation variables are never parsed back from JSON, so any read attempt throws
     * IllegalStateException immediately.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfirmPhoneMutation {
        throw IllegalStateException("Input type used in output position")
    }
}
