/*
 * Serializes the variables of SendSignInSmsMutation by writing its input value under "input" as a
 * nested object through PhoneVerificationInputAdapter; nothing here reads it back.
 */
package app.graphql.adapter

import app.adapters.PhoneVerificationInputAdapter
import app.graphql.SendSignInSmsMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Write-only: fromJson() always throws IllegalStateException, and toJson() writes SendSignInSmsMutation.input
 * under "input" via PhoneVerificationInputAdapter.
 */
object TransferInputAdapter2 : Adapter<SendSignInSmsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SendSignInSmsMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendSignInSmsMutation,
  ) {
    // Only the key and the nested object are written, so the caller must have opened the variables
    // object and must close it afterwards.
    writer.name("input")
    ObjectAdapter(PhoneVerificationInputAdapter, false).toJson(writer, customScalarAdapters,
        value.input)
  }
}
