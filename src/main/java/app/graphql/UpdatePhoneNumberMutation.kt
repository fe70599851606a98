/*
 * Describes the GraphQL mutation that changes a user's phone number from an UpdatePhoneInput.
 * Apollo sends document() with the input written by serializeVariables and decodes the reply
 * through adapter() into Data, whose only selected field is the error list.
 */
package app.graphql

import app.data.graphql.ErrorFragment
import app.graphql.adapter.UpdateInputAdapter
import app.graphql.adapter.UpdatePhoneAdapter
import app.graphql.input.UpdatePhoneInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class UpdatePhoneNumberMutation(val input: UpdatePhoneInput) : Mutation<UpdatePhoneNumberMutation.Data> {

  override fun adapter(): Adapter<Data> = ObjectAdapter(UpdatePhoneAdapter, false)

  override fun document(): String = UpdatePhoneNumberDocument.document()

  override fun id(): String = "1b9bb1a13a81e022a0d7da3bdeea0c3b854af2461c9634e389751d54edf78a57"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): String = "updatePhoneNumber"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * This data structure should mirror the object in the JSON data.
   */
  data class Data(val updatePhone: UpdatePhone) : Mutation.Data

  /**
   * The mutation selects nothing but errors, and the list is nullable, so the reply carries no
   * updated phone value.
   */
  data class UpdatePhone(val errors: List<Error>?)

  data class Error(val __typename: String, val errorFragment: ErrorFragment)

  // GraphQL document sent for this mutation.
  companion object UpdatePhoneNumberDocument {
    /**
     * ErrorFragment asks for message and path on the Error type, and its definition must travel in
     * the same document as the spread that uses it.
     */
    fun document(): String = """mutation updatePhoneNumber(${'$'}input: UpdatePhoneInput!) { updatePhone(input: ${'$'}input) { errors { __typename ...ErrorFragment } } }  fragment ErrorFragment on Error { message path }"""
  }
}
