/*
 * Describes the GraphQL mutation that asks for a sign-in SMS, taking one non-null input variable.
 * Apollo sends it using id(), name() and document() and writes the variables through
 * serializeVariables(). It parses the reply with SendSignInSmsAdapter into Data. The result may be
 * null, and when present it holds only a nullable errors list of __typename plus ErrorFragment
 * entries. Equality and hashing depend only on input.
 */
package app.graphql

import app.data.graphql.ErrorFragment
import app.graphql.adapter.SendSignInSmsAdapter
import app.graphql.adapter.TransferInputAdapter2
import app.graphql.input.SendSignInSMSInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class SendSignInSmsMutation(
  val input: SendSignInSMSInput,
) : Mutation<SendSignInSmsMutation.Data> {
  /**
   * Constant identifier handed to Apollo for this operation; it does not vary with input.
   */
  override fun id(): String = "2e5ece22169b1ad53fb5bb720097d5863747fe461b06c399cbc84ffb5f2c69f5"

  // Writes the operation variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole mutation to TransferInputAdapter2.toJson, so how the $input variable is
    // written rests on that adapter.
    TransferInputAdapter2.toJson(writer, customScalarAdapters, this)
  }

  // Adapter for the response data
  override fun adapter(): Adapter<Data> = ObjectAdapter(SendSignInSmsAdapter, false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): String = "sendSignInSms"

  // Operation document
  override fun document(): String = document

  override fun toString(): String = "SendSignInSmsMutation(input=$input)"

  /**
   * Checks identity, then type, then input; hashCode below hashes only input, so equal instances
   * hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SendSignInSmsMutation) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  data class Data(
    val sendSignInSms: SendSignInSms?,
  ) : Mutation.Data

  /**
   * The only field is the error list, so a null or empty list is the sole sign in the reply that
   * the request went through.
   */
  data class SendSignInSms(
    val errors: List<Error>?,
  )

  data class Error(
    val __typename: String,
    val errorFragment: ErrorFragment,
  )

  companion object {
    /**
     * ErrorFragment must stay defined after the operation because the errors selection spreads it.
     */
    val document: String = "mutation sendSignInSms(\$input: SendSignInSMSInput!) { sendSignInSms(input: \$input) { errors { __typename ...ErrorFragment } } }  fragment ErrorFragment on Error { message path }"
  }
}
