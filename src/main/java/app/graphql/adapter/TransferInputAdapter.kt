package app.graphql.adapter

import app.adapters.EventsInputAdapter
import app.graphql.BatchPublishClientEventsMutation
import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

/**
 * Serializes the "input" variable of BatchPublishClientEventsMutation using EventsInputAdapter.
 */
object TransferInputAdapter : Adapter<BatchPublishClientEventsMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BatchPublishClientEventsMutation {
        // Reading is not supported, so every call throws.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BatchPublishClientEventsMutation) {
        writer.name("input")
        Adapters.adapter(EventsInputAdapter).toJson(writer, customScalarAdapters, value.input)
    }
}
