/*
 * Serializes the variables of RegistrationCompleteMutation, placing its input value as a nested
 * JSON object under one key and writing nothing else.
 */
package app.graphql.adapter

import app.adapters.MutationOnlyInputAdapter
import app.graphql.RegistrationCompleteMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes only the "input" variable through MutationOnlyInputAdapter. The key is emitted before its
 * value, and fromJson always throws.
 */
internal object PayloadInputAdapter : Adapter<RegistrationCompleteMutation> {

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RegistrationCompleteMutation
  ) {
    // MutationOnlyInputAdapter writes only the inner fields, and ObjectAdapter wraps them in begin
    // and end object calls. false leaves that wrapper unbuffered.
    writer.name("input")
      .also { ObjectAdapter(MutationOnlyInputAdapter, false).toJson(writer, customScalarAdapters, value.input) }
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): RegistrationCompleteMutation {
    // error() throws IllegalStateException, so any attempt to parse this type from a response
    // stops here.
    error("Input type used in output position")
  }
}
