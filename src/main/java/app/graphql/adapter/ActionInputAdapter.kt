/*
 * Writes the variables of the mutation that resends phone verification. toJson adds one "input"
 * field to an object the caller has already opened. ClientMutationAckInputAdapter, wrapped by
 * obj() so it supplies the nested braces, writes the value.
 */
package app.graphql.adapter

import app.adapters.ClientMutationAckInputAdapter
import app.graphql.ResendPhoneVerificationMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ActionInputAdapter : Adapter<ResendPhoneVerificationMutation> {
  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ResendPhoneVerificationMutation
  ) {
    writer.name("input")
    ClientMutationAckInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }

  /**
   * This type is only ever sent, never parsed, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): ResendPhoneVerificationMutation = throw IllegalStateException("Input type used in output position")
}
