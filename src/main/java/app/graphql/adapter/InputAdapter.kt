/*
 * Serializes the variables of the link-bank-account mutation, a single input field whose object
 * body comes from ProviderInputAdapter; reading throws.
 */
package app.graphql.adapter

import app.adapters.ProviderInputAdapter
import app.graphql.LinkBankAccountMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object InputAdapter : Adapter<LinkBankAccountMutation> {
  // Variables are only ever written, never read back
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LinkBankAccountMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LinkBankAccountMutation
  ) {
    writer.name("input")
    // obj() adds the braces around the nested input. There is no nullable() wrapper, so
    // value.input is written as a present object.
    ProviderInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
