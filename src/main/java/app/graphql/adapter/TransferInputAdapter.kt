/*
 * Writes the input variable of BatchPublishClientEventsMutation by nesting EventsInputAdapter's
 * output in an object; reading is not supported and throws.
 */
package app.graphql.adapter

import app.adapters.EventsInputAdapter
import app.graphql.BatchPublishClientEventsMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TransferInputAdapter : Adapter<BatchPublishClientEventsMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BatchPublishClientEventsMutation {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BatchPublishClientEventsMutation) {
        // Only a name and value are written here, so the caller must already be inside the
        // variables object.
        writer.name("input")
        ObjectAdapter(EventsInputAdapter, false).toJson(writer, customScalarAdapters, value.input)
    }
}
