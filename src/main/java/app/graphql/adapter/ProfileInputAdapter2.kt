/*
 * Serializes the variables of WithdrawalMutation by writing its input under "input" with
 * DepositRequestInputAdapter; it is meant for writing only.
 */
package app.graphql.adapter

import app.adapters.DepositRequestInputAdapter
import app.graphql.WithdrawalMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ProfileInputAdapter2 : Adapter<WithdrawalMutation> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WithdrawalMutation) {
        // Only the name/value pair is emitted here; the enclosing variables object is opened and
        // closed by the caller.
        writer.name("input")
        DepositRequestInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }

    /**
     * Variables are never read back, so parsing always fails with IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WithdrawalMutation {
        throw IllegalStateException("Input type used in output position")
    }
}
