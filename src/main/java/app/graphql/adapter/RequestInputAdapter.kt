/*
 * Serializes the variables of ResendEmailVerificationMutation by writing its "input" value through
 * ClientMutationOnlyInputAdapter in an unbuffered ObjectAdapter. The reverse direction is not
 * supported.
 */
package app.graphql.adapter

import app.adapters.ClientMutationOnlyInputAdapter
import app.graphql.ResendEmailVerificationMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// region Input adapters

internal object RequestInputAdapter : Adapter<ResendEmailVerificationMutation> {
  /**
   * Any attempt to read through this adapter throws IllegalStateException before any input is
   * consumed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResendEmailVerificationMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ResendEmailVerificationMutation) {
    // The caller must have opened the variables object on the writer before this name is written.
    writer.name("input")
    ObjectAdapter(ClientMutationOnlyInputAdapter, false).toJson(writer, customScalarAdapters, value.input)
  }
}

// endregion
