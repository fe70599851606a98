/*
 * Defines a GraphQL mutation named Address for the Apollo Kotlin client, holding one AddressInput.
 * Apollo calls serializeVariables to write the request variables and adapter() to read the reply
 * into Data, Address and Error. Their nesting follows the selection in OPERATION_DOCUMENT: the
 * reply carries only a list of errors, each with its type name and the ErrorFragment fields
 * message and path.
 */
package app.graphql

import app.data.graphql.ErrorFragment
import app.graphql.adapter.AddressAdapter
import app.graphql.adapter.SubmitRequestInputAdapter
import app.graphql.input.AddressInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class AddressMutation(
  val input: AddressInput
) : Mutation<AddressMutation.Data> {
  /**
   * Passes the whole mutation, not just input, to the adapter, which writes the variables into the
   * given writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SubmitRequestInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> {
    return AddressAdapter.obj()
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): String = OPERATION_NAME

  data class Data(
    val address: Address?
  ) : Mutation.Data

  data class Address(
    val errors: List<Error?>?
  )

  data class Error(
    val __typename: String,
    val errorFragment: ErrorFragment
  )

  companion object {
    const val OPERATION_NAME: String = "Address"

    const val OPERATION_ID: String =
        "6cb54b2e6b1b9490615c6b92d6c4cb59ab7ec8f871edebd9e5f740179917ff19"

    /**
     * In the raw string, each ${'$'} yields a literal dollar sign, so the server sees the variable
     * as $input. The text also includes the ErrorFragment definition that the selection spreads.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """mutation Address(${'$'}input: AddressInput!) { address(input: ${'$'}input) { errors { __typename ...ErrorFragment } } }  fragment ErrorFragment on Error { message path }"""
  }
}
