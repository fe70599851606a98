/*
 * Describes the Apollo mutation that asks for a password reset. It carries the operation text,
 * name and id, writes forgotPasswordInput as the request variable, and reads the response into
 * Data. The result is a single scalar with no sub-selection, so Data holds one non-null Boolean.
 */
package app.graphql

import app.graphql.adapter.ForgotPasswordAdapter
import app.graphql.adapter.ForgotPasswordInputAdapter
import app.graphql.input.ForgotPasswordInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Asks the server to send a password reset to the user's email or phone; forgotPassword is true
 * when it was sent.
 */
data class ForgotPasswordMutation(
  val forgotPasswordInput: ForgotPasswordInput
) : Mutation<ForgotPasswordMutation.Data> {
  /**
   * A fixed operation id that Apollo can send in place of DOCUMENT under persisted queries.
   */
  override fun id(): String = "e62694eb691fc428f4fc40ff589627a105443b90c7566c6e84d9e1077f408ef8"

  override fun document(): String = DOCUMENT

  override fun name(): String = "ForgotPassword"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // ForgotPasswordInputAdapter writes the variables and receives the whole operation.
    ForgotPasswordInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ForgotPasswordAdapter.obj()

  /**
   * Non-null, so a response with a missing or null forgotPassword cannot become Data.
   */
  data class Data(
    val forgotPassword: Boolean
  ) : Mutation.Data

  companion object {
    /**
     * The variable is named forgotPasswordInput but is passed to the field's argument named input.
     */
    const val DOCUMENT: String =
        "mutation ForgotPassword(\$forgotPasswordInput: ForgotPasswordInput!) { forgotPassword(input: \$forgotPasswordInput) }"
  }
}
