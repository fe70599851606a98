/*
 * Writes the single input variable of CreateUserRecurringDepositMutation as JSON; parsing is not
 * supported and throws through error().
 */
package app.graphql.adapter

import app.adapters.RecurringDepositMutationInputAdapter
import app.graphql.CreateUserRecurringDepositMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DepositInputAdapter : Adapter<CreateUserRecurringDepositMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserRecurringDepositMutation {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateUserRecurringDepositMutation) {
        writer.name("input")
        // ObjectAdapter opens and closes a nested object around
        // RecurringDepositMutationInputAdapter's fields under the name written just above,
        // streaming them without buffering.
        ObjectAdapter(RecurringDepositMutationInputAdapter, false).toJson(writer, customScalarAdapters, value.input)
    }
}
