/*
 * Builds the variables JSON for OAuthSignInUserMutation by nesting its input value as a JSON
 * object under one key.
 */
package app.graphql.adapter

import app.adapters.TokenProviderInputAdapter
import app.graphql.OAuthSignInUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes only the "input" variable through TokenProviderInputAdapter. fromJson always throws, so this
 * adapter cannot parse a response.
 */
internal object InputWrapperAdapter : Adapter<OAuthSignInUserMutation> {

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OAuthSignInUserMutation
  ) {
    // The name must come before its value inside a JSON object. also() keeps that order and drops
    // name()'s return value. ObjectAdapter supplies the braces around whatever
    // TokenProviderInputAdapter writes.
    writer.name("input")
      .also { ObjectAdapter(TokenProviderInputAdapter, false).toJson(writer, customScalarAdapters, value.input) }
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): OAuthSignInUserMutation {
    error("Input type used in output position")
  }
}
