/*
 * Writes OAuthSignInUserInput as input JSON: clientMutationId only when Present, then the required
 * token and provider in that order. Reading throws.
 */
package app.adapters

import app.graphql.input.OAuthSignInUserInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TokenProviderInputAdapter : Adapter<OAuthSignInUserInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuthSignInUserInput = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OAuthSignInUserInput
  ) {
    // optional fields are only written when a value is present
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
    }
    writer.name("token")
    // token is not Optional, so StringAdapter writes it every time.
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
    writer.name("provider")
    // provider is written as OAuthProviderEnum's raw string by ProviderScalarAdapter. That adapter
    // writes only the value and relies on the name written just before it.
    ProviderScalarAdapter.toJson(writer, customScalarAdapters, value.provider)
  }
}
