/*
 * Describes the resendPhoneVerification mutation for the Apollo Kotlin runtime. The input is
 * serialized by ActionInputAdapter, and the response is decoded by ResendPhoneVerificationAdapter
 * into Data. Errors here use only ErrorFragment, so each error carries a message and path.
 */
package app.graphql

import app.data.graphql.ErrorFragment
import app.graphql.adapter.ActionInputAdapter
import app.graphql.adapter.ResendPhoneVerificationAdapter
import app.graphql.input.ResendPhoneVerificationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class ResendPhoneVerificationMutation(
  val input: ResendPhoneVerificationInput,
) : Mutation<ResendPhoneVerificationMutation.Data> {

  override fun id(): String = "1225de017599524bec9608df3fd5cae516b3e20d3aa65b7c23b7c70ae8a2eba1"

  override fun document(): String = Companion.document()

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  /**
   * The lowercase first letter matches the operation name written in document().
   */
  override fun name(): String = "resendPhoneVerification"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ActionInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
    ObjectAdapter(ResendPhoneVerificationAdapter, false)

  data class ResendPhoneVerificationPayload(
    val errors: List<Error>?,
  ) {
    override fun toString(): String = "ResendPhoneVerification(errors=$errors)"
  }

  /**
   * Unlike the other mutations, each error holds just ErrorFragment, with no union branching.
   */
  data class Error(
    val __typename: String,
    val errorFragment: ErrorFragment,
  )

  data class Data(
    val resendPhoneVerification: ResendPhoneVerificationPayload?,
  ) : Mutation.Data {
    override fun toString(): String = "Data(resendPhoneVerification=$resendPhoneVerification)"
  }

  companion object {
    /**
     * Only ErrorFragment is defined, since it is the sole fragment spread in the selection.
     */
    fun document(): String =
      "mutation resendPhoneVerification(\$input: ResendPhoneVerificationInput!) { resendPhoneVerification(input: \$input) { errors { __typename ...ErrorFragment } } }  fragment ErrorFragment on Error { message path }"
  }
}
