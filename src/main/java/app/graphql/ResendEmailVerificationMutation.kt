/*
 * Describes the ResendEmailVerification mutation for the Apollo Kotlin runtime, pairing a single
 * input object with the operation text and id. Variables are serialized by RequestInputAdapter
 * from this instance. Responses are parsed by ResendEmailVerificationAdapter into Data, whose
 * nullable payload holds only an optional error list. Each error in that list is read through the
 * same union fragment that the batch publish mutation uses.
 */
package app.graphql

import app.data.graphql.ClientEventUnionErrorsFragment
import app.graphql.adapter.RequestInputAdapter
import app.graphql.adapter.ResendEmailVerificationAdapter
import app.graphql.input.ResendEmailVerificationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class ResendEmailVerificationMutation(
  val input: ResendEmailVerificationInput,
) : Mutation<ResendEmailVerificationMutation.Data> {

  override fun id(): String = "9d7dea33e08bd1d011eeca62fd33be72877346a9714d771dea2b7ec99c4efbb6"

  override fun document(): String = Companion.document()

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): String = "ResendEmailVerification"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the operation itself, so the input field is what ends up in the variables JSON.
    RequestInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
    ObjectAdapter(ResendEmailVerificationAdapter, false)

  data class ResendEmailVerificationPayload(
    val errors: List<Error>?,
  ) {
    // Labels output with the response field name, e.g. an empty error list prints as
    // ResendEmailVerification(errors=[]).
    override fun toString(): String = "ResendEmailVerification(errors=$errors)"
  }

  /**
   * Keeps the concrete __typename next to the fragment data decoded from the same error object.
   */
  data class Error(
    val __typename: String,
    val clientEventUnionErrorsFragment: ClientEventUnionErrorsFragment,
  )

  /**
   * resendEmailVerification is nullable, so a response whose field is null still decodes into a
   * Data instance.
   */
  data class Data(
    val resendEmailVerification: ResendEmailVerificationPayload?,
  ) : Mutation.Data {
    override fun toString(): String = "Data(resendEmailVerification=$resendEmailVerification)"
  }

  companion object {
    /**
     * All four fragment definitions are needed, because the union fragment spreads the other three
     * directly or indirectly.
     */
    fun document(): String =
      "mutation ResendEmailVerification(\$input: ResendEmailVerificationInput!) { resendEmailVerification(input: \$input) { errors { __typename ...ClientEventUnionErrorsFragment } } }  fragment ClientEventFragment on ClientEvent { data name partnerId partnerOfferId requestId servedImpressionId }  fragment ErrorFragment on Error { message path }  fragment ClientEventErrorFragment on ClientEventError { event { __typename ...ClientEventFragment } errors { __typename ...ErrorFragment } }  fragment ClientEventUnionErrorsFragment on ClientEventUnionErrors { __typename ... on ClientEventError { __typename ...ClientEventErrorFragment } ... on Error { __typename ...ErrorFragment } }"
  }
}
