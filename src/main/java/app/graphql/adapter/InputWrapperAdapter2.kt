/*
 * Serializes the input of SignInUserMutation as a JSON field named input, whose object is written
 * by SignUpInputAdapter2; reading is not supported.
 */
package app.graphql.adapter

import app.adapters.SignUpInputAdapter2
import app.graphql.SignInUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InputWrapperAdapter2: Adapter<SignInUserMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SignInUserMutation {
    // Every call throws, so this adapter can only be used for writing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInUserMutation) {
    writer.name("input")
    ObjectAdapter(SignUpInputAdapter2, false).toJson(writer, customScalarAdapters, value.input)
  }
}
