/*
 * Serializes the variables of OAuthCreateUserMutation: its input value goes under "input" as a
 * nested object written by AuthenticationInputAdapter, and there is no reading path.
 */
package app.graphql.adapter

import app.adapters.AuthenticationInputAdapter
import app.graphql.OAuthCreateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * fromJson() always throws IllegalStateException. Only toJson() is usable, and it writes
 * OAuthCreateUserMutation.input under "input" through AuthenticationInputAdapter.
 */
object WithdrawalInputAdapter : Adapter<OAuthCreateUserMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OAuthCreateUserMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OAuthCreateUserMutation,
  ) {
    // Writes just the key and the nested value, so the caller must open the surrounding variables
    // object before this call and close it after.
    writer.name("input")
    ObjectAdapter(AuthenticationInputAdapter, false).toJson(writer, customScalarAdapters,
        value.input)
  }
}
