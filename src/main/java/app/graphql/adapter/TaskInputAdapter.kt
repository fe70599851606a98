package app.graphql.adapter

import app.adapters.PersonalInfoInputAdapter
import app.graphql.UpdateUserMutation
import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

/**
 * Serializes the single "input" variable of UpdateUserMutation through PersonalInfoInputAdapter.
 */
object TaskInputAdapter : Adapter<UpdateUserMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation {
        // Always throws, because this adapter only writes.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserMutation) {
        writer.name("input")
        Adapters.adapter(PersonalInfoInputAdapter).toJson(writer, customScalarAdapters, value.input)
    }
}
