/*
 * Writes SignOutUserMutation's variables as a single "input" object filled by
 * ClientMutationPayloadInputAdapter. Reading is rejected.
 */
package app.graphql.adapter

import app.adapters.ClientMutationPayloadInputAdapter
import app.graphql.SignOutUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object WithdrawInputAdapter : Adapter<SignOutUserMutation> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignOutUserMutation {
    // Always throws IllegalStateException, because this adapter is meant only for sending
    // variables.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SignOutUserMutation
  ) {
    writer.name("input")
    // obj() wraps the inner adapter's fields in their own JSON object under "input".
    ClientMutationPayloadInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
