package app.graphql.adapter

import app.adapters.RecurringDepositMutationInputAdapter
import app.graphql.CreateUserRecurringDepositMutation
import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

/**
 * Writes the "input" variable of CreateUserRecurringDepositMutation through
 * RecurringDepositMutationInputAdapter.
 */
object DepositInputAdapter : Adapter<CreateUserRecurringDepositMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserRecurringDepositMutation {
        // Throws on every call, since these variables are never parsed from a response.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateUserRecurringDepositMutation) {
        writer.name("input")
        Adapters.adapter(RecurringDepositMutationInputAdapter).toJson(writer, customScalarAdapters, value.input)
    }
}
